/*
 * Request whose getUrlPath returns the relative path v1/app/center, held in the url field.
 */
package com.obvora.small.android.data.req;

import com.lib.http.bean.BaseReq;

public class CenterReq extends BaseReq {
    String url = "v1/app/center";

    @Override
    public String getUrlPath() {
        return url;
    }
}
