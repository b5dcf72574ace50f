package com.obvora.small.android.data.req.branchstore;

import com.lib.http.bean.BaseReq;

/**
 * One page of the branch stores bound to the shop.
 */
public class BranchStoreListReq extends BaseReq {

    private String page;
    private String page_size;

    public BranchStoreListReq(String page, String page_size) {
        this.page = page;
        this.page_size = page_size;
    }

    @Override
    public String getUrlPath() {
        return "v1/branch-shop/list";
    }
}
