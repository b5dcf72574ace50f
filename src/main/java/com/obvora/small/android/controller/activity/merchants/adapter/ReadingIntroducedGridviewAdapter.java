/*
 * Passes its image strings straight to ShopRVIntroduceAdapter and adds no behavior of its own.
 */
package com.obvora.small.android.controller.activity.merchants.adapter;

import android.content.Context;

import java.util.List;

/**
 * 查看商户介绍图片（与 ShopRVIntroduceAdapter 相同的列表）
 */
public class ReadingIntroducedGridviewAdapter extends ShopRVIntroduceAdapter {

    public ReadingIntroducedGridviewAdapter(Context context, List<String> datas) {
        super(context, datas);
    }
}
