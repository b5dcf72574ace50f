package com.obvora.small.android.data.req.register;

import com.lib.http.bean.BaseReq;

/**
 * Registers a shop owner by phone, password and SMS code.
 */
public class RegisterReq extends BaseReq {

    private String phone;
    private String pwd;
    private String code;

    public RegisterReq(String phone, String pwd, String code) {
        this.phone = phone;
        this.pwd = pwd;
        this.code = code;
    }

    @Override
    public String getUrlPath() {
        return "v1/user/register";
    }
}
