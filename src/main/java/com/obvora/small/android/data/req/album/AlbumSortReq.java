package com.obvora.small.android.data.req.album;

import com.obvora.small.android.common.Constants;
import com.lib.http.bean.BaseReq;

/**
 * 相册排序请求类
 */

public class AlbumSortReq extends BaseReq {

    static String url = Constants.Host + "v1/album/sort";

    private String id;

    /**
     * Packs both ints into one string; p1 = 4, p2 = 9 gives "(4,9)". setId can overwrite it.
     */
    public AlbumSortReq(int p1, int p2) {
        this.id = "(" + p1 + ","+ p2 + ")";
    }

    @Override
    public String getUrlPath() {
        return url;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
