/*
 * Request for an SMS verification code; it carries only the phone, so password, code and invite
 * stay null.
 */
package com.teltavel.login.main.style2.bean.req;

public class VerificationCodeReq extends LoginModCommReq {

    public VerificationCodeReq(String phone) {
        super(phone);
    }

    @Override
    public String getUrlPath() {
        return "";
    }
}
