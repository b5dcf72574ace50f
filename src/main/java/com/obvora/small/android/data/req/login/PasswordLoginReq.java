package com.obvora.small.android.data.req.login;

import com.lib.http.bean.BaseReq;

/**
 * Logs a shop owner in by phone and password (same path as GLoingByPasswordReq).
 */
public class PasswordLoginReq extends BaseReq {

    private String phone;
    private String pwd;

    public PasswordLoginReq(String phone, String pwd) {
        this.phone = phone;
        this.pwd = pwd;
    }

    @Override
    public String getUrlPath() {
        return "v1/user/login";
    }
}
