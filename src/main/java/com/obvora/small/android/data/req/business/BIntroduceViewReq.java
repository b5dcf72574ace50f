/*
 * Parameterless request whose getUrlPath returns the relative shop view-desc path, with no host
 * prefix.
 */
package com.obvora.small.android.data.req.business;

import com.lib.http.bean.BaseReq;

public class BIntroduceViewReq extends BaseReq {

    String url = "v1/shop/view-desc";

    @Override
    public String getUrlPath() {
        return url;
    }
}
