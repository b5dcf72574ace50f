package com.obvora.small.android.data.req.login;

import com.lib.http.bean.BaseReq;

/**
 * Binds a phone, checked by its SMS code, to the WeChat user open_id.
 */
public class WechatBindPhoneReq extends BaseReq {

    private String phone;
    private String code;
    private String open_id;

    public WechatBindPhoneReq(String phone, String code, String open_id) {
        this.phone = phone;
        this.code = code;
        this.open_id = open_id;
    }

    @Override
    public String getUrlPath() {
        return "v1/user/bind-phone";
    }
}
