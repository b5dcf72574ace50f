/*
 * Top-level list of grouped receipt records: each RecordListHeader in lists holds its own
 * sub-items. total and total_count are separate integers, set independently and defaulting to 0.
 */
package com.obvora.small.android.data.bean.receipt;

import com.lib.entity.BaseBean;

import java.util.List;

public class SalesRecordList extends BaseBean {

    private int total;
    private int total_count;
    private List<RecordListHeader> lists;

    public void setLists(List<RecordListHeader> lists) {
        this.lists = lists;
    }

    public void setTotal_count(int total_count) {
        this.total_count = total_count;
    }

    public int getTotal_count() {
        return total_count;
    }

    public List<RecordListHeader> getLists() {
        return lists;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public int getTotal() {
        return total;
    }
}
