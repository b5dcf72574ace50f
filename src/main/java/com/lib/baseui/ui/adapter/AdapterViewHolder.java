package com.lib.baseui.ui.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * ViewHolder 基类 for adapters that bind their own views (e.g. with ButterKnife).
 */
public class AdapterViewHolder extends RecyclerView.ViewHolder {

    public AdapterViewHolder(View itemView) {
        super(itemView);
    }
}
