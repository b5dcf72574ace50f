/*
 * Request for the industry list, carrying a type string set only by the constructor; the path has
 * no host prefix.
 */
package com.obvora.small.android.data.req.business;

import com.lib.http.bean.BaseReq;

public class IndustryReq extends BaseReq {

    String url = "v1/industry/list";
    private String type;

    public IndustryReq(String type) {
        this.type = type;
    }

    @Override
    public String getUrlPath() {
        return url;
    }

}
