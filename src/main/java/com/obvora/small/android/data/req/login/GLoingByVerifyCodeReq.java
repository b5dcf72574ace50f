package com.obvora.small.android.data.req.login;

import com.lib.http.bean.BaseReq;

/**
 * Logs in by phone and SMS code; type 1 is a shop owner, 2 a salesman.
 */
public class GLoingByVerifyCodeReq extends BaseReq {

    private String phone;
    private String code;
    private String type;

    public GLoingByVerifyCodeReq(String phone, String code, String type) {
        this.phone = phone;
        this.code = code;
        this.type = type;
    }

    @Override
    public String getUrlPath() {
        return "v1/user/code-login";
    }
}
