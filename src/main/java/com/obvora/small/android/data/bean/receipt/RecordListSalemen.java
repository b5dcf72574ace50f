/*
 * Combines a total count, a SalesRecordList of grouped receipt records and a Payee user record
 * into one result object. The nesting runs SalesRecordList to RecordListHeader to
 * RecordListSubItem. No field is computed from another, and total_count defaults to 0.
 */
package com.obvora.small.android.data.bean.receipt;

import com.obvora.small.android.data.bean.payee.Payee;
import com.lib.entity.BaseBean;

public class RecordListSalemen extends BaseBean {

    private int total_count;
    private SalesRecordList receive_info;
    private Payee user_info;

    public void setTotal_count(int total_count) {
        this.total_count = total_count;
    }

    public int getTotal_count() {
        return total_count;
    }

    public void setReceive_info(SalesRecordList receive_info) {
        this.receive_info = receive_info;
    }

    public SalesRecordList getReceive_info() {
        return receive_info;
    }

    public void setUser_info(Payee user_info) {
        this.user_info = user_info;
    }

    public Payee getUser_info() {
        return user_info;
    }
}
