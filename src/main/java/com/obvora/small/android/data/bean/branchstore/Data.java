/*
 * Carries three store figures as strings (merchant coin money, income and fans) for one period; no
 * parsing or arithmetic happens here, so any formatting is kept as given.
 */
package com.obvora.small.android.data.bean.branchstore;

import com.lib.entity.BaseBean;

public class Data extends BaseBean {

    private String merchant_coin_money;
    private String income;
    private String fans;

    public String getIncome() {
        return income;
    }

    public void setIncome(String income) {
        this.income = income;
    }

    public String getMerchant_coin_money() {
        return merchant_coin_money;
    }

    public String getFans() {
        return fans;
    }

    public void setFans(String fans) {
        this.fans = fans;
    }

    public void setMerchant_coin_money(String merchant_coin_money) {
        this.merchant_coin_money = merchant_coin_money;
    }

}
