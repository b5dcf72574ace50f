/*
 * Parameterless request whose getUrlPath returns the fixed relative view-youhui path.
 */
package com.obvora.small.android.data.req.business;

import com.lib.http.bean.BaseReq;

public class ShopYouhuiReq extends BaseReq {
    @Override
    public String getUrlPath() {
        return "v1/shop/view-youhui";
    }
}
