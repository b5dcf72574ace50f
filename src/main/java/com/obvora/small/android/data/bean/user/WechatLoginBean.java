package com.obvora.small.android.data.bean.user;

import com.lib.entity.BaseBean;

/**
 * Reply of a WeChat login: the token of a known user, or the WeChat user id to bind a phone to.
 */
public class WechatLoginBean extends BaseBean {

    private String id;
    private String token;

    public String getId() {
        return id;
    }

    public String getToken() {
        return token;
    }
}
