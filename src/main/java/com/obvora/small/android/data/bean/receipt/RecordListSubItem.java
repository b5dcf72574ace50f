/*
 * Holds one receipt line within a RecordListHeader group: an integer id, a received amount as a
 * double, and strings for feedback, a combined name and phone, a time and a jump URL. Accessors
 * store and return values unchanged.
 */
package com.obvora.small.android.data.bean.receipt;

import com.lib.entity.BaseBean;

public class RecordListSubItem extends BaseBean {

    private int id;
    private double receive_money;
    private String feedback;
    private String name_phone;
    private String time;
    /**
     * jump_url is only stored and returned here. Nothing in this class opens or checks it, and it
     * stays null until set.
     */
    private String jump_url;

    public void setId(int id) {
        this.id = id;
    }

    public void setFeedback(String feedback) {
        this.feedback = feedback;
    }

    public void setName_phone(String name_phone) {
        this.name_phone = name_phone;
    }

    public void setReceive_money(double receive_money) {
        this.receive_money = receive_money;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public int getId() {
        return id;
    }

    public double getReceive_money() {
        return receive_money;
    }

    public String getFeedback() {
        return feedback;
    }

    public String getName_phone() {
        return name_phone;
    }

    public String getTime() {
        return time;
    }

    public String getJump_url() {
        return jump_url;
    }

    public void setJump_url(String jump_url) {
        this.jump_url = jump_url;
    }
}
