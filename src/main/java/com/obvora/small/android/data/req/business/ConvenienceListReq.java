/*
 * Parameterless request for the convenience list.
 */
package com.obvora.small.android.data.req.business;

import com.obvora.small.android.common.Constants;
import com.lib.http.bean.BaseReq;

public class ConvenienceListReq extends BaseReq {

    /**
     * Computed once when the class is initialised, from Constants.Host as it is at that moment,
     * and shared by every instance.
     */
    static final String REQ_URL = Constants.Host + "v1/store-info/convenience-list";
    @Override
    public String getUrlPath() {
        return REQ_URL;
    }
}
