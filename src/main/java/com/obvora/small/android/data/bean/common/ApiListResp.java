package com.obvora.small.android.data.bean.common;

import com.lib.entity.BaseBean;

import java.util.List;

/**
 * A list reply of the form {lists: [...]}, typed by its rows.
 */
public class ApiListResp<T> extends BaseBean {

    private List<T> lists;

    public List<T> getLists() {
        return lists;
    }
}
