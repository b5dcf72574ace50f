/*
 * Holds today's and historical sums for real charge, currency and persons, each kept as a string.
 */
package com.obvora.small.android.model.beans.activities;

public class IncomeStatisticsItem {

    public String realChargeTodaySum;
    public String currencyTodaySum;
    public String personTodaySum;
    public String realChargeHistorySum;
    public String currencyHistorySum;
    public String personHistorySum;

}
