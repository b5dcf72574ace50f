/*
 * Grid of product icons and names on MyBaseAdapter: one override inflates a cell, one wraps it in
 * a holder, and one binds the item at a position by loading the logo URL and setting the name.
 */
package com.obvora.small.android.controller.activity.merchants.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.obvora.small.android.R;
import com.obvora.small.android.model.beans.product.FuntionLogoBean;
import com.obvora.small.android.util.ImageLoadUtil;
import com.obvora.small.android.view.adapter.MyBaseAdapter;

import java.util.List;

/**
 * 功能服务宫格：产品图标和名称
 */
public class GridviewAdapter extends MyBaseAdapter<FuntionLogoBean.ValueBean, GridviewAdapter.GridviewHolder> {

    public GridviewAdapter(Context context, List<FuntionLogoBean.ValueBean> list) {
        super(context, list);
    }

    @Override
    public View getViewItem() {
        return View.inflate(context, R.layout.gridview_item, null);
    }

    @Override
    public GridviewHolder getViewHolder(View view, int position) {
        return new GridviewHolder(view);
    }

    @Override
    public void initView(GridviewHolder viewHolder, View convertView, int position, ViewGroup parent) {
        // list and context come from MyBaseAdapter; position indexes list directly.
        ImageLoadUtil.loadLogoUrlImage(context, list.get(position).getProducts_logo(), viewHolder.icon_img);
        viewHolder.icon_name.setText(list.get(position).getProducts_name());
    }

    /**
     * 上图下文的格子
     */
    public static class GridviewHolder extends MyBaseAdapter.ViewHolder {
        ImageView icon_img;
        TextView icon_name;

        /**
         * Package-private constructor and fields let ShopRecommendGAdapter in this package reuse
         * the same holder for the same layout.
         */
        GridviewHolder(View view) {
            super(view);
            icon_img = (ImageView) view.findViewById(R.id.icon_img);
            icon_name = (TextView) view.findViewById(R.id.icon_name);
        }
    }
}
