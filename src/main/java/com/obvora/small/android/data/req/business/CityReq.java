/*
 * Parameterless request for the city list; getUrlPath returns a relative path held in a
 * package-private field.
 */
package com.obvora.small.android.data.req.business;

import com.lib.http.bean.BaseReq;

public class CityReq extends BaseReq {

    String url = "v1/store-info/city-list";

    public CityReq()  {
    }

    @Override
    public String getUrlPath() {
        return url;
    }
}
