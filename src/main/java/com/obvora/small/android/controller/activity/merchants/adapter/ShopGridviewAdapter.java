/*
 * Grid of merchant introduction images where each item is an image URL, except the marker string
 * "c", which shows a built-in add icon instead.
 */
package com.obvora.small.android.controller.activity.merchants.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.obvora.small.android.R;
import com.obvora.small.android.util.ImageLoadUtil;
import com.obvora.small.android.view.adapter.MyBaseAdapter;

import java.util.List;

/**
 * 商户介绍图片宫格；值为 "c" 的一项是添加图片的格子
 */
public class ShopGridviewAdapter extends MyBaseAdapter<String, ShopGridviewAdapter.ShopGridviewHolder> {

    public ShopGridviewAdapter(Context context, List<String> list) {
        super(context, list);
    }

    @Override
    public View getViewItem() {
        // Each new cell inflates the item layout with no parent.
        return View.inflate(context, R.layout.a_sop_introduct_gridview_item, null);
    }

    @Override
    public ShopGridviewHolder getViewHolder(View view, int position) {
        return new ShopGridviewHolder(view);
    }

    @Override
    public void initView(ShopGridviewHolder viewHolder, View convertView, int position, ViewGroup parent) {
        // Each branch sets the cell's image, so a recycled cell gets new content either way; for
        // example [url1, url2, "c"] shows two loaded images then the add icon.
        if ("c".equals(list.get(position))) {
            viewHolder.iv_shop_introduct_bg.setImageResource(R.drawable.icon_add);
        } else {
            ImageLoadUtil.loadLogoUrlImage(context, list.get(position), viewHolder.iv_shop_introduct_bg);
        }
    }

    public static class ShopGridviewHolder extends MyBaseAdapter.ViewHolder {
        ImageView iv_shop_introduct_bg;

        ShopGridviewHolder(View view) {
            super(view);
            iv_shop_introduct_bg = (ImageView) view.findViewById(R.id.iv_shop_introduct_bg);
        }
    }
}
