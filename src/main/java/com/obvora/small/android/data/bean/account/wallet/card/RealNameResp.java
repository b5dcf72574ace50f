package com.obvora.small.android.data.bean.account.wallet.card;

import com.lib.entity.BaseBean;

/**
 * Reply of v1/bankcard/get-verify-name: the verified name of the card holder.
 */
public class RealNameResp extends BaseBean {

    private String realname;

    public String getRealname() {
        return realname;
    }
}
