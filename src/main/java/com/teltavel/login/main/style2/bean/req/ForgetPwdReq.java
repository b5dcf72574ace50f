/*
 * Request bean for resetting a forgotten password, carrying the phone, the new password and the
 * SMS verification code.
 */
package com.teltavel.login.main.style2.bean.req;

public class ForgetPwdReq extends LoginModCommReq {

    public ForgetPwdReq(String phone) {
        super(phone);
    }

    public ForgetPwdReq(String phone, String p, String code) {
        super(phone, p, code);
    }

    @Override
    public String getUrlPath() {
        return "";
    }
}
