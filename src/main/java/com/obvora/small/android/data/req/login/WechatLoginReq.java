package com.obvora.small.android.data.req.login;

import com.lib.http.bean.BaseReq;

/**
 * Logs in with the code of a WeChat authorisation.
 */
public class WechatLoginReq extends BaseReq {

    private String code;

    public WechatLoginReq(String code) {
        this.code = code;
    }

    @Override
    public String getUrlPath() {
        return "v1/user/wechat-login";
    }
}
