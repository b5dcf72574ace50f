/*
 * Subclasses give one layout id for every row and bind by position, reading their item from
 * mDataList. No view types are defined here, so all rows share one holder type, and
 * SuperViewHolder caches each row's child lookups.
 */
package com.obvora.small.android.view.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * RecyclerView 适配器基类：子类给出条目布局并绑定数据
 */
public abstract class BaseAdapter<T> extends RecyclerView.Adapter<SuperViewHolder> {

    protected Context mContext;
    /**
     * The adapter owns this list. setDataList copies entries into it, so later edits to the
     * caller's collection do not show until it is set again.
     */
    protected List<T> mDataList = new ArrayList<>();
    private LayoutInflater mInflater;

    public BaseAdapter(Context context) {
        mContext = context;
        mInflater = LayoutInflater.from(context);
    }

    @Override
    public SuperViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing the parent with attachToRoot false applies the parent's layout params, while
        // RecyclerView adds the view itself.
        return new SuperViewHolder(mInflater.inflate(getLayoutId(), parent, false));
    }

    @Override
    public void onBindViewHolder(SuperViewHolder holder, int position) {
        onBindItemHolder(holder, position);
    }

    @Override
    public int getItemCount() {
        return mDataList.size();
    }

    public abstract int getLayoutId();

    /**
     * position indexes mDataList, from 0 to getItemCount() - 1.
     */
    public abstract void onBindItemHolder(SuperViewHolder holder, int position);

    /**
     * 替换全部数据，null 视为空
     */
    public void setDataList(Collection<T> list) {
        mDataList.clear();
        if (list != null) {
            mDataList.addAll(list);
        }
        // Rebinds every visible row, with no item animations.
        notifyDataSetChanged();
    }

    public void clear() {
        mDataList.clear();
        notifyDataSetChanged();
    }
}
