/*
 * Request to the assistant list endpoint carrying a status string that only the constructor sets;
 * getUrlPath returns a Host-prefixed path.
 */
package com.obvora.small.android.data.req.payee;

import com.obvora.small.android.common.Constants;
import com.lib.http.bean.BaseReq;

public class PayeeListReq extends BaseReq {

    String url = Constants.Host + "v1/assistant/list";
    private String status;

    public PayeeListReq(String status) {
        this.status = status;
    }

    @Override
    public String getUrlPath() {
        return url;
    }

}
