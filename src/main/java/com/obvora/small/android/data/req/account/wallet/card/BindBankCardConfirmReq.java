/*
 * Parameterless request that only names the relative path returning bound bank card information.
 */
package com.obvora.small.android.data.req.account.wallet.card;

import com.lib.http.bean.BaseReq;

/**
 * 绑定银行卡确认信息
 */
public class BindBankCardConfirmReq extends BaseReq {
    @Override
    public String getUrlPath() {
        return "v1/account/bank-card-info";
    }
}
