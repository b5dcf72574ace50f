/*
 * Request for the business list, holding a city code that only the constructor sets; getUrlPath
 * returns the relative url field.
 */
package com.obvora.small.android.data.req.business;

import com.lib.http.bean.BaseReq;

public class BusinessRangeReq extends BaseReq {

    public BusinessRangeReq(String city_code) {
        this.city_code = city_code;
    }

    String url = "v1/store-info/business-list";
    private String city_code;


    @Override
    public String getUrlPath() {
        return url;
    }

}
