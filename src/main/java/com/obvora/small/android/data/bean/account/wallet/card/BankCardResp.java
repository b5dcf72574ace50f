package com.obvora.small.android.data.bean.account.wallet.card;

import com.lib.entity.BaseBean;

/**
 * One bound bank card. type "1" is a debit card; color is a hex colour without the '#'.
 */
public class BankCardResp extends BaseBean {

    private String id;
    private String bank_name;
    private String bank_logo;
    private String bank_number;
    private String card_no;
    private String color;
    private String type;

    public String getId() {
        return id;
    }

    public String getBank_name() {
        return bank_name;
    }

    public String getBank_logo() {
        return bank_logo;
    }

    public String getBank_number() {
        return bank_number;
    }

    public String getCard_no() {
        return card_no;
    }

    public String getColor() {
        return color;
    }

    public String getType() {
        return type;
    }
}
