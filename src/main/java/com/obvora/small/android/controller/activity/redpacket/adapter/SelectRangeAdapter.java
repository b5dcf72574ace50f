package com.obvora.small.android.controller.activity.redpacket.adapter;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obvora.small.android.R;

import java.util.List;

/**
 * 单选列表：每行一段文字，右侧的勾选图（R.id.iv_select_range）默认隐藏，由页面在点击时显示
 */
public class SelectRangeAdapter extends BaseAdapter {
    private final Context mContext;
    private final List<String> list;

    public SelectRangeAdapter(Context context, List<String> list) {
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
            int pad = (int) (15 * mContext.getResources().getDisplayMetrics().density);
            LinearLayout row = new LinearLayout(mContext);
            row.setGravity(Gravity.CENTER_VERTICAL);
            row.setPadding(pad, pad, pad, pad);
            TextView tv = new TextView(mContext);
            row.addView(tv, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
            ImageView check = new ImageView(mContext);
            check.setId(R.id.iv_select_range);
            check.setImageResource(R.drawable.choice);
            row.addView(check);
            convertView = row;
        }
        ((TextView) ((ViewGroup) convertView).getChildAt(0)).setText(list.get(position));
        convertView.findViewById(R.id.iv_select_range).setVisibility(View.GONE);
        return convertView;
    }
}
