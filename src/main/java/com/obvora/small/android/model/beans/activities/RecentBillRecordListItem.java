/*
 * Pairs today's summary record with the list of today's detail entries.
 */
package com.obvora.small.android.model.beans.activities;

import java.util.List;

public class RecentBillRecordListItem {

    public TodayRecord recordToday;
    public List<BillDateDetailBeanItem> recordListToday;
}
