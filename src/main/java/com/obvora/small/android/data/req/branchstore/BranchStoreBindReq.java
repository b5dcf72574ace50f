/*
 * Request object for the branch-shop bind endpoint, carrying one id; getUrlPath joins the shared
 * Constants.Host value with the endpoint path.
 */
package com.obvora.small.android.data.req.branchstore;

import com.obvora.small.android.common.Constants;
import com.lib.http.bean.BaseReq;

public class BranchStoreBindReq extends BaseReq {
    /**
     * Set by the constructor and replaceable through setId before the request is used.
     */
    private String id;

    public BranchStoreBindReq(String id) {
        this.id = id;
    }

    @Override
    public String getUrlPath() {
        return Constants.Host + "v1/branch-shop/bind";
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
