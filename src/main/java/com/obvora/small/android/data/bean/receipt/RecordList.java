package com.obvora.small.android.data.bean.receipt;

import com.lib.entity.BaseBean;

import java.util.List;

/**
 * One page of the shop's receipts, grouped by day.
 */
public class RecordList extends BaseBean {

    private List<RecordListHeader> list;

    public List<RecordListHeader> getList() {
        return list;
    }
}
