/*
 * Groups receipt sub-items under one time label, together with totals for feedback, received money
 * and item count. The totals are separate fields set on their own and are not computed from the
 * list, so they can disagree with it if set inconsistently.
 */
package com.obvora.small.android.data.bean.receipt;

import com.lib.entity.BaseBean;

import java.util.List;

public class RecordListHeader extends BaseBean {

    private String time;
    /**
     * These amounts are doubles, unlike the string amounts in RecordDetail, so they read as 0.0
     * when never set.
     */
    private double feedback_all;
    private double receive_money_all;
    private int total_all;
    private List<RecordListSubItem> list;

    public void setTime(String time) {
        this.time = time;
    }

    public void setList(List<RecordListSubItem> list) {
        this.list = list;
    }

    public void setFeedback_all(double feedback_all) {
        this.feedback_all = feedback_all;
    }

    public void setReceive_money_all(double receive_money_all) {
        this.receive_money_all = receive_money_all;
    }

    public void setTotal_all(int total_all) {
        this.total_all = total_all;
    }

    public String getTime() {
        return time;
    }

    public double getFeedback_all() {
        return feedback_all;
    }

    public double getReceive_money_all() {
        return receive_money_all;
    }

    public int getTotal_all() {
        return total_all;
    }

    public List<RecordListSubItem> getList() {
        return list;
    }
}
