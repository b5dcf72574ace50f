package com.obvora.small.android.data.req.login;

import com.lib.http.bean.BaseReq;

/**
 * Asks for the SMS code of a login by code.
 */
public class GLoginRequestVerifyCodeReq extends BaseReq {

    private String phone;

    public GLoginRequestVerifyCodeReq(String phone) {
        this.phone = phone;
    }

    @Override
    public String getUrlPath() {
        return "v1/sms/login";
    }
}
