package com.obvora.small.android.data.req.album;

import com.lib.http.bean.BaseReq;

/**
 * Deletes photos; id holds one photo id or several joined by commas.
 */
public class PhotoDelReq extends BaseReq {

    private String id;

    public PhotoDelReq(String id) {
        this.id = id;
    }

    @Override
    public String getUrlPath() {
        return "v1/album/v2-image-delete";
    }
}
