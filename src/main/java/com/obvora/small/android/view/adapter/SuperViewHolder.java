/*
 * Caches findViewById results by id for one row, so repeated binds of a recycled holder look each
 * child up once.
 */
package com.obvora.small.android.view.adapter;

import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.View;

/**
 * 缓存子 View 的 ViewHolder
 */
public class SuperViewHolder extends RecyclerView.ViewHolder {
    private final SparseArray<View> childViews = new SparseArray<>();

    public SuperViewHolder(View itemView) {
        super(itemView);
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T getView(int id) {
        View view = childViews.get(id);
        if (view == null) {
            // A failed lookup stores null, which get returns again next time, so a missing id is
            // searched for on every call.
            view = itemView.findViewById(id);
            childViews.put(id, view);
        }
        // The cast is unchecked; asking for the wrong view type fails with ClassCastException
        // where the caller assigns the result.
        return (T) view;
    }
}
