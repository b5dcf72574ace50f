package com.obvora.small.android.data.bean.bank;

import com.lib.entity.BaseBean;

import java.util.List;

/**
 * One page of v1/business-certification/branch-list; total counts all matching branches.
 */
public class BankBranchList extends BaseBean {

    private int total;
    private List<BankBranch> lists;

    public int getTotal() {
        return total;
    }

    public List<BankBranch> getLists() {
        return lists;
    }
}
