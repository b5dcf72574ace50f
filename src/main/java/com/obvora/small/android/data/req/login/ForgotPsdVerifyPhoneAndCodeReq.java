package com.obvora.small.android.data.req.login;

import com.lib.http.bean.BaseReq;

/**
 * Checks the SMS code of a password reset before the new password is set.
 */
public class ForgotPsdVerifyPhoneAndCodeReq extends BaseReq {

    private String phone;
    private String code;

    public ForgotPsdVerifyPhoneAndCodeReq(String phone, String code) {
        this.phone = phone;
        this.code = code;
    }

    @Override
    public String getUrlPath() {
        return "v1/user/verify-pwd-sms";
    }
}
