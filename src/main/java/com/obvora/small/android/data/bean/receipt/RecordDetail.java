/*
 * Holds the details of one receipt record: the payer's nickname and avatar, an id, a time, a
 * serial number, and several money amounts split into coin, discount, merchant coin, platform,
 * paid and received parts. Every value is kept as a string, amounts included, so formatting and
 * any arithmetic are left to the caller. Setters and getters store and return values as given,
 * with no validation and no derived fields.
 */
package com.obvora.small.android.data.bean.receipt;

import com.lib.entity.BaseBean;

public class RecordDetail extends BaseBean {

    private String nickname;
    private String avatar;
    private String id;
    private String time;
    /**
     * The money fields are Strings rather than numbers. A null or non-numeric value is stored
     * without error, so any code that parses them must handle that case.
     */
    private String coin_money;
    private String discount_money;
    private String merchant_coin_money;
    private String pay_money;
    private String platform_money;
    private String receive_money;
    private String sn;

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setReceive_money(String receive_money) {
        this.receive_money = receive_money;
    }

    public void setPay_money(String pay_money) {
        this.pay_money = pay_money;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setMerchant_coin_money(String merchant_coin_money) {
        this.merchant_coin_money = merchant_coin_money;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public void setCoin_money(String coin_money) {
        this.coin_money = coin_money;
    }

    public void setDiscount_money(String discount_money) {
        this.discount_money = discount_money;
    }

    public void setPlatform_money(String platform_money) {
        this.platform_money = platform_money;
    }

    public void setSn(String sn) {
        this.sn = sn;
    }

    public String getNickname() {
        return nickname;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getId() {
        return id;
    }

    public String getTime() {
        return time;
    }

    public String getCoin_money() {
        return coin_money;
    }

    public String getDiscount_money() {
        return discount_money;
    }

    public String getMerchant_coin_money() {
        return merchant_coin_money;
    }

    public String getPay_money() {
        return pay_money;
    }

    public String getPlatform_money() {
        return platform_money;
    }

    public String getReceive_money() {
        return receive_money;
    }

    public String getSn() {
        return sn;
    }
}
