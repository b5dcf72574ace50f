/*
 * Extends OneDayRecord's daily sums with a tradeTime string.
 */
package com.obvora.small.android.model.beans.activities;

public class TodayRecord extends OneDayRecord {

    public String tradeTime;
}
