package com.obvora.small.android.data.req.receipt;

import com.lib.http.bean.BaseReq;

/**
 * One page of the shop's receipts between two days (yyyy-MM-dd, empty for no bound).
 */
public class ReceiptReq extends BaseReq {

    private String start_time;
    private String end_time;
    private int page;
    private int page_size;

    public ReceiptReq(String start_time, String end_time, int page, int page_size) {
        this.start_time = start_time;
        this.end_time = end_time;
        this.page = page;
        this.page_size = page_size;
    }

    @Override
    public String getUrlPath() {
        return "v1/receipt-record/list";
    }
}
