/*
 * Sends one card number, stored as given in cart_no, to the card-type check path.
 */
package com.obvora.small.android.data.req.account.wallet.card;

import com.lib.http.bean.BaseReq;

/**
 * 判断银行卡类型
 */

public class BankCardTypeReq extends BaseReq {

    private String cart_no;

    /**
     * The constructor makes no check, so a null or empty number is kept as is.
     */
    public BankCardTypeReq(String cart_no) {
        this.cart_no = cart_no;
    }

    @Override
    public String getUrlPath() {
        return "v1/bankcard/verify-type";
    }
}
