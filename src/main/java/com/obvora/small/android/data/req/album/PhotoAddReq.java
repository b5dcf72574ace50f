package com.obvora.small.android.data.req.album;

import com.lib.http.bean.BaseReq;

/**
 * Adds the uploaded picture pic to album id.
 */
public class PhotoAddReq extends BaseReq {

    private String id;
    private String pic;

    public PhotoAddReq(String id, String pic) {
        this.id = id;
        this.pic = pic;
    }

    @Override
    public String getUrlPath() {
        return "v1/album/v2-image-add";
    }
}
