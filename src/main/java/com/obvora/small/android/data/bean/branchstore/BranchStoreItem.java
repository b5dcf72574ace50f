/*
 * Holds one branch store entry: the store's Shop record, its bind flag and three Data snapshots
 * for today, yesterday and the running total. Plain getters and setters read and write the fields
 * directly.
 */
package com.obvora.small.android.data.bean.branchstore;

import com.lib.entity.BaseBean;

public class BranchStoreItem extends BaseBean {

    /**
     * Each Data field stays null until its setter runs, so readers must check before use.
     */
    private Data data_today;
    private Data data_yesterday;
    private Data data_history;//总计
    /**
     * Defaults to false until set; isIs_bind and getIs_bind both return this same field.
     */
    private boolean is_bind;

    private Shop shop;

    public Data getData_today() {
        return data_today;
    }

    public Data getData_yesterday() {
        return data_yesterday;
    }

    public Shop getShop() {
        return shop;
    }

    public void setData_today(Data data_today) {
        this.data_today = data_today;
    }

    public void setData_yesterday(Data data_yesterday) {
        this.data_yesterday = data_yesterday;
    }

    public void setShop(Shop shop) {
        this.shop = shop;
    }

    public Data getData_history() {
        return data_history;
    }

    public void setData_history(Data data_history) {
        this.data_history = data_history;
    }

    public void setIs_bind(boolean is_bind) {
        this.is_bind = is_bind;
    }

    public boolean isIs_bind() {
        return is_bind;
    }

    public boolean getIs_bind() {
        return is_bind;
    }

}
