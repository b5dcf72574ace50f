/*
 * Request to the assistant create endpoint built from a phone, real name and ID card number, all
 * set by the constructor; only phone has a getter and setter.
 */
package com.obvora.small.android.data.req.payee;

import com.obvora.small.android.common.Constants;
import com.lib.http.bean.BaseReq;

public class PayeeAddReq extends BaseReq {

    public PayeeAddReq(String phone, String realname, String idcard) {
        this.phone = phone;
        this.realname = realname;
        this.idcard = idcard;
    }

    /**
     * Field initialisers run before the constructor body, so this Host-prefixed path is ready
     * whenever getUrlPath is called.
     */
    String url = Constants.Host + "v1/assistant/create";

    private String phone;
    private String realname;
    private String idcard;


    @Override
    public String getUrlPath() {
        return url;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }
}
