/*
 * Wrapper for the payee rows of an assistant list reply, read through getLists.
 */
package com.obvora.small.android.data.bean.payee;

import com.lib.entity.BaseBean;

import java.util.List;

/**
 * Reply of v1/assistant/list.
 */
public class PayeeList extends BaseBean {

    private List<Payee> lists;

    public List<Payee> getLists() {
        return lists;
    }
}
