package com.obvora.small.android.data.bean.branchstore;

import com.lib.entity.BaseBean;

import java.util.List;

/**
 * One page of the branch stores bound to the shop.
 */
public class BranchStoreList extends BaseBean {

    private List<BranchStoreItem> lists;

    public List<BranchStoreItem> getLists() {
        return lists;
    }
}
