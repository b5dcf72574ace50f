/*
 * Province list adapter that hands its list to ChoseAreaListAdapter at construction, so it is
 * ready to bind without a separate setDatas call.
 */
package com.obvora.small.android.controller.activity.login.adapter;

import android.content.Context;

import com.obvora.small.android.model.beans.login.AreaBeanItem;
import com.obvora.small.android.view.adapter.ChoseAreaListAdapter;

import java.util.List;

/**
 * 省份列表：构造时即带数据的 ChoseAreaListAdapter
 */
public class MyChoseAreaListAdapter extends ChoseAreaListAdapter {

    public MyChoseAreaListAdapter(Context context, List<AreaBeanItem> list) {
        super(context);
        setDatas(list);
    }
}
