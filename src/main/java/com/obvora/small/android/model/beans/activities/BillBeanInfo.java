/*
 * Adds a BillRecordListItem value to the inherited StateInfo status fields.
 */
package com.obvora.small.android.model.beans.activities;

import com.obvora.small.android.model.beans.StateInfo;

public class BillBeanInfo extends StateInfo {

    public BillRecordListItem value;
}
