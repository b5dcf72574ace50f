package com.obvora.small.android.data.req.login;

import com.lib.http.bean.BaseReq;

/**
 * Asks for the SMS code that binds a phone to a WeChat user.
 */
public class WechatGetVerifyCodeReq extends BaseReq {

    private String phone;

    public WechatGetVerifyCodeReq(String phone) {
        this.phone = phone;
    }

    @Override
    public String getUrlPath() {
        return "v1/sms/bind-phone";
    }
}
