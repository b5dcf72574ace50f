package com.obvora.small.android.controller.activity.merchants.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.obvora.small.android.R;
import com.obvora.small.android.util.ImageLoadUtil;

import java.util.List;

/**
 * 商户介绍图片宫格；值为 "c" 的一项是添加图片的格子
 */
public class ShopGridviewAdapter extends BaseAdapter {
    private final Context mContext;
    private final List<String> list;

    public ShopGridviewAdapter(Context context, List<String> list) {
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
        ImageView iv = (ImageView) convertView;
        if (iv == null) {
            int size = (int) (80 * mContext.getResources().getDisplayMetrics().density);
            iv = new ImageView(mContext);
            iv.setScaleType(ImageView.ScaleType.CENTER_CROP);
            iv.setLayoutParams(new AbsListView.LayoutParams(size, size));
        }
        if ("c".equals(list.get(position))) {
            iv.setImageResource(R.drawable.icon_add);
        } else {
            ImageLoadUtil.loadLogoUrlImage(mContext, list.get(position), iv);
        }
        return iv;
    }
}
