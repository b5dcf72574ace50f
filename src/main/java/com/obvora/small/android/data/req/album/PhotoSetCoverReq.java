package com.obvora.small.android.data.req.album;

import com.lib.http.bean.BaseReq;

/**
 * Makes photo id the cover of its album.
 */
public class PhotoSetCoverReq extends BaseReq {

    private String id;

    public PhotoSetCoverReq(String id) {
        this.id = id;
    }

    @Override
    public String getUrlPath() {
        return "v1/album/v2-image-cover";
    }
}
