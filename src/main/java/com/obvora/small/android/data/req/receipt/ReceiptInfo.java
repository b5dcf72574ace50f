/*
 * Request for receipt record info, keyed by an id the constructor sets; getUrlPath returns a
 * private relative path with no host prefix.
 */
package com.obvora.small.android.data.req.receipt;

import com.lib.http.bean.BaseReq;

public class ReceiptInfo extends BaseReq {

    public ReceiptInfo(String id) {
        this.id = id;
    }

    private String url = "v1/receipt-record/get-info";
    private String id;

    @Override
    public String getUrlPath() {
        return url;
    }
}
