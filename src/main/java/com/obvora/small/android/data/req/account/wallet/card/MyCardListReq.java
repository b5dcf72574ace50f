/*
 * Parameterless request for the card list; getUrlPath returns its fixed relative path.
 */
package com.obvora.small.android.data.req.account.wallet.card;

import com.lib.http.bean.BaseReq;

/**
 * 卡片列表
 */

public class MyCardListReq extends BaseReq{
    @Override
    public String getUrlPath() {
        return "v1/bankcard/list";
    }
}
