/*
 * Holds a reward entry's login name, amounts, pathway, ratio and serial number, all as strings.
 */
package com.obvora.small.android.model.beans.activities;

public class RewardBackBean {

    public String personAppLoginName;
    public String currency;
    public String realCharge;
    public String goldPathway;
    public String ratio;
    public String serialNumber;
}
