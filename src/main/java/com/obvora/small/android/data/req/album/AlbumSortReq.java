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
     * Packs both ints into one string; fromPosition = 4, toPosition = 9 gives "(4,9)". setId can overwrite it.
     */
    public AlbumSortReq(int fromPosition, int toPosition) {
        this.id = "(" + fromPosition + ","+ toPosition + ")";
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
