/*
 * Paged image list for one album. The id, page and page_size values are strings stored exactly as
 * passed, so callers must format numbers themselves.
 */
package com.obvora.small.android.data.req.album;

import com.obvora.small.android.common.Constants;
import com.lib.http.bean.BaseReq;

/**
 * 相册相关图片请求类
 */

public class PhotoListReq extends BaseReq {

    /**
     * Held per instance, unlike the static url in AlbumReq, and built with Constants.Host.
     */
    String url = Constants.Host + "v1/album/v2-image-list";

    private String id;
    private String page;
    private String page_size;

    public PhotoListReq(String id, String page, String page_size) {
        this.id = id;
        this.page = page;
        this.page_size = page_size;
    }

    @Override
    public String getUrlPath() {
        return url;
    }
}
