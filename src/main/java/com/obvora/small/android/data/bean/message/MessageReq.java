/*
 * Request object whose only shown behaviour is supplying the message-category endpoint path.
 */
package com.obvora.small.android.data.bean.message;

import com.lib.http.bean.BaseReq;

public class MessageReq extends BaseReq {

    @Override
    public String getUrlPath() {
        return "v1/message/category";
    }
}
