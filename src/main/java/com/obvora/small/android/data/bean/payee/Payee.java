/*
 * Profile of a payee as received from the server, with id, display data, phone, shop name,
 * creation time and past income. The class has only getters, so a screen can read these values but
 * not change them.
 */
package com.obvora.small.android.data.bean.payee;

import com.lib.entity.BaseBean;

/**
 * A payee (salesman) of the shop, also the salesman's own profile.
 */
public class Payee extends BaseBean {

    private String id;
    private String nickname;
    private String avatar;
    private String phone;
    private String shop_name;
    /**
     * The creation time and the income are kept as the strings received, with no parsing.
     */
    private String create_at;
    private String history_income;

    public String getId() {
        return id;
    }

    public String getNickname() {
        return nickname;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getPhone() {
        return phone;
    }

    public String getShop_name() {
        return shop_name;
    }

    public String getCreate_at() {
        return create_at;
    }

    public String getHistory_income() {
        return history_income;
    }
}
