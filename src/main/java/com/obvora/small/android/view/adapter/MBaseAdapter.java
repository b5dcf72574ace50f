/*
 * ListView adapter that recycles row views. getView creates a holder only when ListView offers no
 * convertView, stores it as that view's tag, and reads it back on reuse. Subclasses bind each row
 * by position and read items through getData.
 */
package com.obvora.small.android.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.obvora.small.android.view.adapter.viewholder.BaseViewHolder;

import java.util.List;

/**
 * ListView 适配器基类：子类创建 ViewHolder（根视图为条目），复用时从 tag 取回
 */
public abstract class MBaseAdapter<T, VH extends BaseViewHolder> extends android.widget.BaseAdapter {

    protected Context mContext;
    protected LayoutInflater mInflater;
    private List<T> mDatas;

    public MBaseAdapter(Context context) {
        mContext = context;
        mInflater = LayoutInflater.from(context);
    }

    /**
     * 替换数据并刷新，null 表示清空
     */
    public void setDatas(List<T> datas) {
        // The caller's list object is kept, not copied, so later edits to it appear after the next
        // refresh.
        mDatas = datas;
        notifyDataSetChanged();
    }

    public T getData(int position) {
        // position must be below getCount().
        return mDatas.get(position);
    }

    @Override
    public int getCount() {
        return mDatas == null ? 0 : mDatas.size();
    }

    @Override
    public Object getItem(int position) {
        return getData(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids follow positions rather than items when the data
        // changes.
        return position;
    }

    @SuppressWarnings("unchecked")
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        VH holder;
        if (convertView == null) {
            // position is also passed to creation, though a recycled holder later serves other
            // positions.
            holder = onCreateViewHolder(position, parent);
            convertView = holder.rootView;
            convertView.setTag(holder);
        } else {
            // The unchecked cast holds because every convertView gets its VH tag when it is
            // created above, with a single view type.
            holder = (VH) convertView.getTag();
        }
        onBindViewHolder(holder, position);
        return convertView;
    }

    public abstract VH onCreateViewHolder(int position, ViewGroup parent);

    public abstract void onBindViewHolder(VH holder, int position);
}
