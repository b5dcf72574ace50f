package com.obvora.small.android.data.req.album;

import com.lib.http.bean.BaseReq;

/**
 * Moves photos (id, joined by commas) to album album_id.
 */
public class PhotoMoveReq extends BaseReq {

    private String album_id;
    private String id;

    public PhotoMoveReq(String album_id, String id) {
        this.album_id = album_id;
        this.id = id;
    }

    @Override
    public String getUrlPath() {
        return "v1/album/v2-image-move";
    }
}
