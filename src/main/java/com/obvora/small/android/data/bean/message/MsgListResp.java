/*
 * Generic holder for one page of rows parsed from a reply's list field.
 */
package com.obvora.small.android.data.bean.message;

import com.lib.entity.BaseBean;

import java.util.List;

/**
 * One page of messages, {list: [...]}.
 */
public class MsgListResp<T> extends BaseBean {

    private List<T> list;

    public List<T> getList() {
        return list;
    }
}
