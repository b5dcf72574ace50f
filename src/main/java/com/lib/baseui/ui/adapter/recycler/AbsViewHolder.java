/*
 * A RecyclerView holder that subclasses fill in bindData. It wraps itemView in a view-holder
 * helper whose owner is this holder, so findViewById and the setters search only the row's views
 * and return the holder for chaining.
 */
package com.lib.baseui.ui.adapter.recycler;

import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.lib.baseui.dialog.BaseDialogViewHodler;

/**
 * RecyclerView 的 ViewHolder: bindData fills the row; the setters act on the row's views and chain.
 */
public abstract class AbsViewHolder<T> extends RecyclerView.ViewHolder {

    /**
     * Created with this holder as owner, so the setters below return the holder itself.
     */
    private final BaseDialogViewHodler<AbsViewHolder<T>> mWrap;

    public AbsViewHolder(View itemView) {
        super(itemView);
        mWrap = new BaseDialogViewHodler<AbsViewHolder<T>>(itemView.getContext(), itemView, this);
    }

    /**
     * BaseRecyclerViewAdapter calls this with the row's item and position and no params.
     */
    public abstract void bindData(T data, int position, Object... params);

    /**
     * Searches only within itemView, not the whole screen.
     */
    public <V extends View> V findViewById(int id) {
        return mWrap.findViewById(itemView, id);
    }

    public AbsViewHolder<T> setText(int viewId, String text) {
        return mWrap.setText(viewId, text);
    }

    public AbsViewHolder<T> setImageResource(int viewId, int imageResId) {
        return mWrap.setImageResource(viewId, imageResId);
    }

    public AbsViewHolder<T> setBackground(int viewId, Drawable background) {
        return mWrap.setBackground(viewId, background);
    }
}
