/*
 * Adapter for a single-choice list of strings built on MyBaseAdapter's hooks. Each bind writes the
 * row's text and hides its check image.
 */
package com.obvora.small.android.controller.activity.redpacket.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.obvora.small.android.R;
import com.obvora.small.android.view.adapter.MyBaseAdapter;

import java.util.List;

/**
 * 单选列表：每行一段文字，右侧的勾选图（R.id.iv_select_range）默认隐藏，由页面在点击时显示
 */
public class SelectRangeAdapter extends MyBaseAdapter<String, SelectRangeAdapter.SelectRangeHolder> {

    public SelectRangeAdapter(Context context, List<String> list) {
        super(context, list);
    }

    @Override
    public View getViewItem() {
        return View.inflate(context, R.layout.a_select_range_item, null);
    }

    @Override
    public SelectRangeHolder getViewHolder(View view, int position) {
        return new SelectRangeHolder(view);
    }

    @Override
    public void initView(SelectRangeHolder viewHolder, View convertView, int position, ViewGroup parent) {
        viewHolder.tv_select_range.setText(list.get(position));
        // Hiding the image on every bind also clears a check left on a recycled row, so a mark the
        // page shows lasts only until that row is bound again.
        viewHolder.iv_select_range.setVisibility(View.GONE);
    }

    public static class SelectRangeHolder extends MyBaseAdapter.ViewHolder {
        TextView tv_select_range;
        ImageView iv_select_range;

        SelectRangeHolder(View view) {
            super(view);
            // Both views are found once per row view and kept in the holder.
            tv_select_range = (TextView) view.findViewById(R.id.tv_select_range);
            iv_select_range = (ImageView) view.findViewById(R.id.iv_select_range);
        }
    }
}
