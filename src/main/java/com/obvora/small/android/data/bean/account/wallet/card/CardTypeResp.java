package com.obvora.small.android.data.bean.account.wallet.card;

import com.lib.entity.BaseBean;

/**
 * Reply of v1/bankcard/verify-type: the card type shown to the user.
 */
public class CardTypeResp extends BaseBean {

    private String type;

    public String getType() {
        return type;
    }
}
