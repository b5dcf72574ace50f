package com.obvora.small.android.data.bean.account.wallet;

import com.lib.entity.BaseBean;

/**
 * Reply of v1/wallet/info: change and commission balances as text, and whether a card is bound.
 */
public class WalletResp extends BaseBean {

    private String change;
    private String commission;
    private boolean bind_bank_card;

    public String getChange() {
        return change;
    }

    public String getCommission() {
        return commission;
    }

    public boolean isBindBankCard() {
        return bind_bank_card;
    }
}
