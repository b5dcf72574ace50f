package com.obvora.small.android.data.req.login;

import com.lib.http.bean.BaseReq;

/**
 * Asks for the SMS code of a password reset (the path RetrievePasswordPresenter uses).
 */
public class ForgotPsdSendVerifyCodeReq extends BaseReq {

    private String phone;

    public ForgotPsdSendVerifyCodeReq(String phone) {
        this.phone = phone;
    }

    @Override
    public String getUrlPath() {
        return "v1/sms/pwd";
    }
}
