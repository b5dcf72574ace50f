/*
 * Carries one card id string to the unbind path; the id is fixed at construction because there is
 * no setter.
 */
package com.obvora.small.android.data.req.account.wallet.card;

import com.lib.http.bean.BaseReq;

public class UnbindBankCardReq extends BaseReq {
    private String id;

    public UnbindBankCardReq(String id) {
        this.id = id;
    }

    @Override
    public String getUrlPath() {
        return "v1/bankcard/untied-bind";
    }
}
