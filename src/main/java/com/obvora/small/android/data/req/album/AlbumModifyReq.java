/*
 * Request pairing an album id with its new name, sent to the album update path.
 */
package com.obvora.small.android.data.req.album;

import com.lib.http.bean.BaseReq;

/**
 * Renames album id.
 */
public class AlbumModifyReq extends BaseReq {

    private String id;
    private String name;

    public AlbumModifyReq(String id, String name) {
        this.id = id;
        this.name = name;
    }

    @Override
    public String getUrlPath() {
        return "v1/album/v2-update";
    }
}
