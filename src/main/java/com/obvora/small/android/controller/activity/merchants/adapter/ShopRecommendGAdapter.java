/*
 * Grid of recommended items that reuses the product grid's cell layout and GridviewHolder, filling
 * the icon from the picture URL and the name from the title.
 */
package com.obvora.small.android.controller.activity.merchants.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.obvora.small.android.R;
import com.obvora.small.android.model.beans.RecommendBean;
import com.obvora.small.android.util.ImageLoadUtil;
import com.obvora.small.android.view.adapter.MyBaseAdapter;

import java.util.List;

/**
 * 特色展示列表：推荐图片和标题
 */
public class ShopRecommendGAdapter extends MyBaseAdapter<RecommendBean.ValueBean, GridviewAdapter.GridviewHolder> {

    public ShopRecommendGAdapter(Context context, List<RecommendBean.ValueBean> list) {
        super(context, list);
    }

    @Override
    public View getViewItem() {
        return View.inflate(context, R.layout.gridview_item, null);
    }

    @Override
    public GridviewAdapter.GridviewHolder getViewHolder(View view, int position) {
        // Works because gridview_item holds the icon_img and icon_name views the holder looks up.
        return new GridviewAdapter.GridviewHolder(view);
    }

    @Override
    public void initView(GridviewAdapter.GridviewHolder viewHolder, View convertView, int position, ViewGroup parent) {
        // Same binding shape as GridviewAdapter, but with getRec_picture and getRec_title of the
        // item at this position.
        ImageLoadUtil.loadLogoUrlImage(context, list.get(position).getRec_picture(), viewHolder.icon_img);
        viewHolder.icon_name.setText(list.get(position).getRec_title());
    }
}
