/*
 * Request object for the branch-shop view endpoint, holding a single id that the constructor sets
 * and setId can replace.
 */
package com.obvora.small.android.data.req.branchstore;

import com.obvora.small.android.common.Constants;
import com.lib.http.bean.BaseReq;

public class BranchStoreInfoReq extends BaseReq {
    private String id;

    public BranchStoreInfoReq(String id) {
        this.id = id;
    }

    @Override
    public String getUrlPath() {
        // Host-prefixed here, while several shop requests in this package return bare relative
        // paths.
        return Constants.Host + "v1/branch-shop/view";
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
