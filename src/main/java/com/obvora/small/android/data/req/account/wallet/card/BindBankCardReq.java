package com.obvora.small.android.data.req.account.wallet.card;

import com.lib.http.bean.BaseReq;

/**
 * Binds the bank card card_no of the holder realname.
 */
public class BindBankCardReq extends BaseReq {

    private String realname;
    private String card_no;

    public BindBankCardReq(String realname, String card_no) {
        this.realname = realname;
        this.card_no = card_no;
    }

    @Override
    public String getUrlPath() {
        return "v1/bankcard/bind";
    }
}
