package com.obvora.small.android.data.req.login;

import com.lib.http.bean.BaseReq;

/**
 * Logs in by phone and password; type 1 is a shop owner, 2 a salesman.
 */
public class GLoingByPasswordReq extends BaseReq {

    private String phone;
    private String pwd;
    private int type;

    public GLoingByPasswordReq(String phone, String pwd, int type) {
        this.phone = phone;
        this.pwd = pwd;
        this.type = type;
    }

    @Override
    public String getUrlPath() {
        return "v1/user/login";
    }
}
