/*
 * Request for the daily business report at a date_time string set by the constructor; the string
 * is stored as given, with no format check.
 */
package com.obvora.small.android.data.req.revenuestatistics;

import com.obvora.small.android.common.Constants;
import com.lib.http.bean.BaseReq;

public class RevenueDailyReq extends BaseReq {

    String url = Constants.Host + "v1/business-report/get-day";
    private String date_time;

    public RevenueDailyReq(String date_time) {
        this.date_time = date_time;
    }

    @Override
    public String getUrlPath() {
        return url;
    }

}
