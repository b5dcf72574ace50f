/*
 * Request for the assistant first page over a start and end time with paging; the constructor
 * stores every value as a string.
 */
package com.obvora.small.android.data.req.payee;

import com.obvora.small.android.common.Constants;
import com.lib.http.bean.BaseReq;

public class PayeeFirstReq extends BaseReq {

    public PayeeFirstReq(String start_time, String end_time, int page, int page_size) {
        // String.valueOf returns a non-null String unchanged and turns null into the text "null";
        // for the ints, page 2 becomes "2".
        this.end_time = String.valueOf(end_time);
        this.start_time = String.valueOf(start_time);
        this.page = String.valueOf(page);
        this.page_size = String.valueOf(page_size);
    }

    private String end_time;
    private String start_time;
    private String page;
    private String page_size;

    static final String URL = Constants.Host + "v1/assistant/first-page";


    @Override
    public String getUrlPath() {
        return URL;
    }

}
