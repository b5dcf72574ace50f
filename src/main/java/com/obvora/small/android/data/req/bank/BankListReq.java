/*
 * Paged bank list request. The constructor takes page before page_size, the reverse of
 * BankBranchListReq, and both are kept as strings.
 */
package com.obvora.small.android.data.req.bank;

import com.lib.http.bean.BaseReq;

public class BankListReq extends BaseReq {
    String url = "v1/business-certification/bank-list";

    private String page;
    private String page_size;

    public BankListReq(String page, String page_size) {
        this.page = page;
        this.page_size = page_size;
    }

    @Override
    public String getUrlPath() {
        return url;
    }
}
