package com.obvora.small.android.data.bean.business;

import com.lib.entity.BaseBean;

/**
 * Opening hours as stored in BasicInfo.time, a JSON object {start, end}.
 */
public class BTime extends BaseBean {

    private String start;
    private String end;

    public String getStart() {
        return start;
    }

    public String getEnd() {
        return end;
    }
}
