/*
 * Parameterless request whose getUrlPath gives the fixed relative path for the home index.
 */
package com.obvora.small.android.data.req;

import com.lib.http.bean.BaseReq;

/**
 * 首页请求类
 */

public class HomeReq extends BaseReq {

    @Override
    public String getUrlPath() {
        return "v1/app/index";
    }
}
