/*
 * Groups fan statistics, income statistics and merchant details into one object.
 */
package com.obvora.small.android.model.beans.activities;

public class MerchantHomeItem {


    public FansStatisticsItem fansStatisticsInfo;
    public IncomeStatisticsItem incomeStatisticsInfo;
    public MerchantItem merchantInfo;
}
