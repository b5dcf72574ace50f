package com.obvora.small.android.data.bean.bank;

import com.lib.entity.BaseBean;

import java.util.List;

/**
 * One page of v1/business-certification/bank-list; total counts all banks.
 */
public class BankList extends BaseBean {

    private int total;
    private List<Bank> lists;

    public int getTotal() {
        return total;
    }

    public List<Bank> getLists() {
        return lists;
    }
}
