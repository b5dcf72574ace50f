/*
 * The full URL is built once at class load from Constants.Host and shared by every instance.
 */
package com.obvora.small.android.data.req;

import com.obvora.small.android.common.Constants;
import com.lib.http.bean.BaseReq;

/**
 * 更新是否要显示
 */

public class UpdateReq extends BaseReq {
    static final String URL =   Constants.Host +"v1/feedback/version-update";
    @Override
    public String getUrlPath() {
        return URL;
    }
}
