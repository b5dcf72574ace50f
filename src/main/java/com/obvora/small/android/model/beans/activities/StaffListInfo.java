/*
 * Adds a StaffListBean value to the inherited StateInfo status fields.
 */
package com.obvora.small.android.model.beans.activities;

import com.obvora.small.android.model.beans.StateInfo;

public class StaffListInfo extends StateInfo {

    public StaffListBean value;
}
