/*
 * Request for the fan list; getUrlPath returns the relative path kept in the url field.
 */
package com.obvora.small.android.data.req;

import com.lib.http.bean.BaseReq;

/**
 * 首页粉丝列表请求类
 */

public class FansReq extends BaseReq {
    String url = "v1/fans/list";

    @Override
    public String getUrlPath() {
        return url;
    }

}
