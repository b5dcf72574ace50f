/*
 * Base holder for typed rows: it keeps the item view, and refreshData does nothing unless a
 * subclass overrides it.
 */
package com.obvora.small.android.view.adapter.viewholder.product;

import android.support.v7.widget.RecyclerView;
import android.view.View;

public class RecycleBaseHolder<T> extends RecyclerView.ViewHolder {
    public final View itemView;

    public RecycleBaseHolder(View itemView) {
        super(itemView);
        this.itemView = itemView;
    }

    /**
     * Subclasses call this first and then bind their own fields.
     */
    public void refreshData(T data, int postion) {

    }
}
