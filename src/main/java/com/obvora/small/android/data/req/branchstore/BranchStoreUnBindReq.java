/*
 * Request object for the branch-shop unbind endpoint, carrying one id; getUrlPath joins
 * Constants.Host with the endpoint path.
 */
package com.obvora.small.android.data.req.branchstore;

import com.obvora.small.android.common.Constants;
import com.lib.http.bean.BaseReq;

public class BranchStoreUnBindReq extends BaseReq {
    /**
     * Given at construction and changeable through setId before the request is used.
     */
    private String id;

    public BranchStoreUnBindReq(String id) {
        this.id = id;
    }

    @Override
    public String getUrlPath() {
        return Constants.Host + "v1/branch-shop/unbind";
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
