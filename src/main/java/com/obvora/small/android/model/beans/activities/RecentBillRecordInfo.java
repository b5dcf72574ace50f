/*
 * Adds a list of RecentBillRecordListItem entries as value to the inherited status fields.
 */
package com.obvora.small.android.model.beans.activities;

import com.obvora.small.android.model.beans.StateInfo;

import java.util.List;

public class RecentBillRecordInfo extends StateInfo {


    public List<RecentBillRecordListItem> value;
}
