/*
 * Lists chosen amenity records, one name per row, on top of the framework's simple one-line row.
 */
package com.obvora.small.android.controller.activity.merchants.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.obvora.small.android.model.beans.AmentitiesRecordListBean;

import java.util.List;

/**
 * 已选配套设施列表：每行一个设施名称
 */
public class Amentitiesdapter extends ArrayAdapter<AmentitiesRecordListBean.ValueBean.RecordListBean> {

    public Amentitiesdapter(Context context, List<AmentitiesRecordListBean.ValueBean.RecordListBean> list) {
        super(context, android.R.layout.simple_list_item_1, list);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // simple_list_item_1's root is a TextView, so the cast holds; the text ArrayAdapter sets
        // from toString is then replaced with the material name.
        TextView tv = (TextView) super.getView(position, convertView, parent);
        tv.setText(getItem(position).getMaterial_name());
        return tv;
    }
}
