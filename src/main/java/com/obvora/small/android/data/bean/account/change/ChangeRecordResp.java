/*
 * One commission entry: title, amount and creation time, all kept as strings and filled only by
 * deserialization, since there are no setters.
 */
package com.obvora.small.android.data.bean.account.change;

import com.lib.entity.BaseBean;

/**
 * One row of v1/commission/list.
 */
public class ChangeRecordResp extends BaseBean {

    private String title;
    private String money;
    private String create_at;

    public String getTitle() {
        return title;
    }

    public String getMoney() {
        return money;
    }

    public String getCreate_at() {
        return create_at;
    }
}
