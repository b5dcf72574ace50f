package com.obvora.small.android.data.req.register;

import com.lib.http.bean.BaseReq;

/**
 * Asks for the SMS code of a registration.
 */
public class RegisterRequestVerifyCodeReq extends BaseReq {

    private String phone;

    public RegisterRequestVerifyCodeReq(String phone) {
        this.phone = phone;
    }

    @Override
    public String getUrlPath() {
        return "v1/sms/register";
    }
}
