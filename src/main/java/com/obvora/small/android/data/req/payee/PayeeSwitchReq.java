/*
 * Request to the assistant switch endpoint for one user id, set only by the constructor;
 * getUrlPath returns the Host-prefixed path.
 */
package com.obvora.small.android.data.req.payee;

import com.obvora.small.android.common.Constants;
import com.lib.http.bean.BaseReq;

public class PayeeSwitchReq extends BaseReq {

    public PayeeSwitchReq(String user_id) {
        this.user_id = user_id;
    }

    String url = Constants.Host + "v1/assistant/switch";
    private String user_id;

    @Override
    public String getUrlPath() {
        return url;
    }

}
