/*
 * Holds one bill entry: its time, login name, pathway, serial number and title, plus double
 * charge, currency and ratio amounts.
 */
package com.obvora.small.android.model.beans.activities;

public class BillDateDetailBeanItem{

    public String trade_time;
    public String app_loginname;
    public String gold_pathway;
    public String serial_number;
    public double real_charge;
    public double currency;
    public String rp_title;

    /**
     * 粉丝现有奖励基数
     */
    public double cur_ratio;

}
