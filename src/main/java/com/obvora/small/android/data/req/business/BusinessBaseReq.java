/*
 * Parameterless request whose getUrlPath returns the fixed relative shop info path.
 */
package com.obvora.small.android.data.req.business;

import com.lib.http.bean.BaseReq;

public class BusinessBaseReq extends BaseReq {

    @Override
    public String getUrlPath() {
        return "v1/shop/info";
    }


}
