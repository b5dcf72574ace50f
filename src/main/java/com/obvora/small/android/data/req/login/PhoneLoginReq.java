package com.obvora.small.android.data.req.login;

import com.lib.http.bean.BaseReq;

/**
 * Logs a shop owner in by phone and SMS code (same path as GLoingByVerifyCodeReq).
 */
public class PhoneLoginReq extends BaseReq {

    private String phone;
    private String code;

    public PhoneLoginReq(String phone, String code) {
        this.phone = phone;
        this.code = code;
    }

    @Override
    public String getUrlPath() {
        return "v1/user/code-login";
    }
}
