/*
 * Parameterless request whose getUrlPath returns the fixed relative path for wallet info.
 */
package com.obvora.small.android.data.req.account.wallet;

import com.lib.http.bean.BaseReq;

/**
 * 我的钱包
 */

public class WalletReq extends BaseReq {
    @Override
    public String getUrlPath() {
        return "v1/wallet/info";
    }
}
