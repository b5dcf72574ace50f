/*
 * Album delete request holding an id and an is_delete_all string. Both can be read and replaced
 * after construction, and the request's full URL includes Constants.Host.
 */
package com.obvora.small.android.data.req.album;

import com.obvora.small.android.common.Constants;
import com.lib.http.bean.BaseReq;

/**
 * 相册删除请求类
 */

public class AlbumDeleReq extends BaseReq {
    String id;
    String is_delete_all;

    /**
     * Static, so every instance returns the same host-prefixed path, built once when the class
     * loads.
     */
    static String url = Constants.Host + "v1/album/v2-delete";

    public AlbumDeleReq(String id, String is_delete_all) {
        this.id = id;
        this.is_delete_all = is_delete_all;
    }

    @Override
    public String getUrlPath() {
        return url;
    }

    public String getId() {
        return id;
    }

    public String getIs_delete_all() {
        return is_delete_all;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIs_delete_all(String is_delete_all) {
        this.is_delete_all = is_delete_all;
    }
}
