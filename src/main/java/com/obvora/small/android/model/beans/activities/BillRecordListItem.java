/*
 * Pairs a one-day summary record with the list of detail entries.
 */
package com.obvora.small.android.model.beans.activities;

import java.util.List;

public class BillRecordListItem {

    public OneDayRecord record;
    public List<BillDateDetailBeanItem> recordList;
}
