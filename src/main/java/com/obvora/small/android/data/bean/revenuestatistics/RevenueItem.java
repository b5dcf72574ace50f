/*
 * Holds one period's revenue figures for a Revenue list: a day or month label, counts of fans and
 * members, a paid amount, and a proportion for each of those three measures. Every field is a
 * plain holder with no checks or derived values. The proportions are stored as given and are not
 * computed from the counts here.
 */
package com.obvora.small.android.data.bean.revenuestatistics;

import com.lib.entity.BaseBean;

public class RevenueItem extends BaseBean {
    /**
     * Counts are ints and amounts and proportions are doubles, so unset numeric fields read as 0
     * or 0.0, while day and month read as null.
     */
    private int fans;
    private String day;
    private String month;
    private double fans_proportion;
    private int member;
    private double member_proportion;
    private double pay_money;
    private double pay_money_proportion;


    public void setFans(int fans) {
        this.fans = fans;
    }

    public void setDay(String day) {
        this.day = day;
    }

    public void setFans_proportion(double fans_proportion) {
        this.fans_proportion = fans_proportion;
    }

    public void setMember(int member) {
        this.member = member;
    }

    public void setMember_proportion(double member_proportion) {
        this.member_proportion = member_proportion;
    }

    public void setPay_money(double pay_money) {
        this.pay_money = pay_money;
    }

    public void setPay_money_proportion(double pay_money_proportion) {
        this.pay_money_proportion = pay_money_proportion;
    }

    public int getFans() {
        return fans;
    }

    public double getFans_proportion() {
        return fans_proportion;
    }

    public double getMember_proportion() {
        return member_proportion;
    }

    public double getPay_money() {
        return pay_money;
    }

    public double getPay_money_proportion() {
        return pay_money_proportion;
    }

    public int getMember() {
        return member;
    }

    public String getDay() {
        return day;
    }

    public String getMonth() {
        return month;
    }

    public void setMonth(String month) {
        this.month = month;
    }
}
