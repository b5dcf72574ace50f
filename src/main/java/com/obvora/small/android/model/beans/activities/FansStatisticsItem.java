/*
 * Holds today's gained and lost fan counts and the history count as strings.
 */
package com.obvora.small.android.model.beans.activities;

public class FansStatisticsItem {

    public String todayAddNum;
    public String todayLoseNum;
    public String historyNum;


}
