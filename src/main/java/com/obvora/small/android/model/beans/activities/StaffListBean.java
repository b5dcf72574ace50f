/*
 * Pairs a clerk count string with the list of clerk records.
 */
package com.obvora.small.android.model.beans.activities;

import java.util.List;

public class StaffListBean {

    public String clerkNum;
    public List<StaffRecordListItem> clerkInfoList;

}
