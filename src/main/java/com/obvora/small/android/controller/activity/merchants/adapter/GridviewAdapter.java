package com.obvora.small.android.controller.activity.merchants.adapter;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obvora.small.android.model.beans.product.FuntionLogoBean;
import com.obvora.small.android.util.ImageLoadUtil;

import java.util.List;

/**
 * 功能服务宫格：产品图标和名称
 */
public class GridviewAdapter extends BaseAdapter {
    private final Context mContext;
    private final List<FuntionLogoBean.ValueBean> list;

    public GridviewAdapter(Context context, List<FuntionLogoBean.ValueBean> list) {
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
            convertView = cell(mContext);
        }
        ViewGroup cell = (ViewGroup) convertView;
        ImageLoadUtil.loadLogoUrlImage(mContext, list.get(position).getProducts_logo(), (ImageView) cell.getChildAt(0));
        ((TextView) cell.getChildAt(1)).setText(list.get(position).getProducts_name());
        return convertView;
    }

    /**
     * 上图下文的格子
     */
    static LinearLayout cell(Context context) {
        int size = (int) (48 * context.getResources().getDisplayMetrics().density);
        int pad = size / 4;
        LinearLayout cell = new LinearLayout(context);
        cell.setOrientation(LinearLayout.VERTICAL);
        cell.setGravity(Gravity.CENTER_HORIZONTAL);
        cell.setPadding(pad, pad, pad, pad);
        ImageView iv = new ImageView(context);
        iv.setScaleType(ImageView.ScaleType.CENTER_CROP);
        cell.addView(iv, new LinearLayout.LayoutParams(size, size));
        TextView tv = new TextView(context);
        tv.setGravity(Gravity.CENTER);
        cell.addView(tv);
        return cell;
    }
}
