package com.obvora.small.android.data.req.album;

import com.lib.http.bean.BaseReq;

/**
 * Moves photos (id, joined by commas) to album album_id; the caller passes the photo ids first.
 */
public class PhotoMoveReq extends BaseReq {

    private String album_id;
    private String id;

    public PhotoMoveReq(String id, String album_id) {
        this.album_id = album_id;
        this.id = id;
    }

    @Override
    public String getUrlPath() {
        return "v1/album/v2-image-move";
    }
}
