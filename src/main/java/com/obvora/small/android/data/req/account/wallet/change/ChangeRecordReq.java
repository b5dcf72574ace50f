package com.obvora.small.android.data.req.account.wallet.change;

import com.lib.http.bean.BaseReq;

/**
 * 佣金变动记录列表请求类
 */

public class ChangeRecordReq extends BaseReq {
    private String page;
    private String page_size;


    /**
     * Page size is fixed at "20"; for example, page = 3 gives page "3".
     */
    public ChangeRecordReq(int page) {
        this.page = String.valueOf(page);
        this.page_size = "20";
    }


    @Override
    public String getUrlPath() {
        return "/v1/commission/list";
    }
}
