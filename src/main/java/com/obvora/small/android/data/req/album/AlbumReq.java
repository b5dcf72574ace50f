/*
 * Album list request whose host-prefixed URL lives in a single static field.
 */
package com.obvora.small.android.data.req.album;

import com.obvora.small.android.common.Constants;
import com.lib.http.bean.BaseReq;

/**
 * 相册请求类
 */

public class AlbumReq extends BaseReq {

    static String url = Constants.Host + "v1/album/v2-list";

    @Override
    public String getUrlPath() {
        return url;
    }

    public static String getUrl(){
        return url;
    }

    /**
     * Replaces the path for every instance, including instances already created.
     */
    public static void setUrl(String url){
        AlbumReq.url = url;
    }
}
