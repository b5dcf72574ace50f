/*
 * Parameterless request for the shop-verify view; getUrlPath returns the relative url field, with
 * no host prefix.
 */
package com.obvora.small.android.data.req.business;

import com.lib.http.bean.BaseReq;

public class VerifyInfoReq extends BaseReq {

    String url = "v1/shop-verify/view";

    public VerifyInfoReq() {
    }

    @Override
    public String getUrlPath() {
        return url;
    }

}
