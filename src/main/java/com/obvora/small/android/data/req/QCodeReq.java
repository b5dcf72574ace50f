/*
 * Request for the shop QR parameters; getUrlPath returns the relative path held in url.
 */
package com.obvora.small.android.data.req;

import com.lib.http.bean.BaseReq;

/**
 * 获取二维码参数
 */

public class QCodeReq extends BaseReq {
    String url = "v1/shop/qr-params";

    @Override
    public String getUrlPath() {
        return url;
    }
}
