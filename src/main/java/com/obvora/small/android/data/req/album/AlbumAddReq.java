/*
 * Request holding the name of the new album, sent to the album creation path.
 */
package com.obvora.small.android.data.req.album;

import com.lib.http.bean.BaseReq;

/**
 * Adds an album by name.
 */
public class AlbumAddReq extends BaseReq {

    private String name;

    public AlbumAddReq(String name) {
        this.name = name;
    }

    @Override
    public String getUrlPath() {
        return "v1/album/v2-add";
    }
}
