/*
 * Holds a day's currency, person and real charge sums as strings, plus a date string.
 */
package com.obvora.small.android.model.beans.activities;

public class OneDayRecord {

    //        钱
    public String currencyTodaySum;
    //人
    public String personTodaySum;
    //实
    public String realChargeTodaySum;
    //只在日记录里用
    public String datetime;


}
