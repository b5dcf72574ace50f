/*
 * Holds one fan's portrait, name, login name and several amount and count values, all kept as
 * strings.
 */
package com.obvora.small.android.model.beans.activities;

public class FansListItemBean {


    public String portrait;
    public String name;
    public String pileMoney;
    public String pileConsume;
    public String cumulativeConsumption;
    public String app_loginname;
    public String fansNum;
    public String followTodayNum;

}
