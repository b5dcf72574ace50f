/*
 * Request for an OSS key, where the type string picks one of three kinds. Unlike most requests
 * here, getUrlPath puts Constants.Host in front of the path.
 */
package com.obvora.small.android.data.req;

import com.obvora.small.android.common.Constants;
import com.lib.http.bean.BaseReq;

/**
 * oss key获取接口
 */
public class OssReq extends BaseReq {

    private String type;
    /**
     * Accepted values for type are header, gallery and verify, passed as the strings "1", "2" and
     * "3".
     */
    public static final String type_header = "1";
    public static final String type_gallery = "2";
    public static final String type_verify = "3";

    public OssReq(String type) {
        this.type = type;
    }

    @Override
    public String getUrlPath() {
        return Constants.Host + "v1/oss/key";
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getType() {
        return type;
    }
}
