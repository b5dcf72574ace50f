/*
 * Adds a StaffBeanItem value to the inherited StateInfo status fields.
 */
package com.obvora.small.android.model.beans.activities;

import com.obvora.small.android.model.beans.StateInfo;

public class StaffBeanInfo extends StateInfo {


    public StaffBeanItem value;
}
