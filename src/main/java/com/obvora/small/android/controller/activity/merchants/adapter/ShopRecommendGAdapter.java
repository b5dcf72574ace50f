package com.obvora.small.android.controller.activity.merchants.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.obvora.small.android.model.beans.RecommendBean;
import com.obvora.small.android.util.ImageLoadUtil;

import java.util.List;

/**
 * 特色展示列表：推荐图片和标题
 */
public class ShopRecommendGAdapter extends BaseAdapter {
    private final Context mContext;
    private final List<RecommendBean.ValueBean> list;

    public ShopRecommendGAdapter(Context context, List<RecommendBean.ValueBean> list) {
        this.mContext = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = GridviewAdapter.cell(mContext);
        }
        ViewGroup cell = (ViewGroup) convertView;
        ImageLoadUtil.loadLogoUrlImage(mContext, list.get(position).getRec_picture(), (ImageView) cell.getChildAt(0));
        ((TextView) cell.getChildAt(1)).setText(list.get(position).getRec_title());
        return convertView;
    }
}
