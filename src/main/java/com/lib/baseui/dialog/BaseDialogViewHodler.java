/*
 * Implements the chained view setters of IViewHolderWrap for one view tree: each setter finds its
 * view under mRootView through find, applies the change when the view exists, and returns mOwner
 * so calls can be chained on the owner. A null root makes every lookup return null, so every
 * setter then does nothing.
 */
package com.lib.baseui.dialog;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.lib.baseui.ui.view.IViewHolderWrap;

/**
 * Applies the IViewHolderWrap setters to the views under root and returns the owner; an id that is not
 * there is skipped.
 */
public class BaseDialogViewHodler<T> implements IViewHolderWrap<T> {

    /**
     * Used only by setImageWithUrl, as the context that Glide loads with.
     */
    protected Context mContext;
    protected View mRootView;
    protected T mOwner;

    public BaseDialogViewHodler(Context appContext, View root, T owner) {
        mContext = appContext;
        mRootView = root;
        mOwner = owner;
    }

    /**
     * V is chosen by the caller and the cast is unchecked, so a view of another class fails with
     * ClassCastException at the caller's assignment, e.g. reading an ImageView's id into a
     * TextView.
     */
    @SuppressWarnings("unchecked")
    @Override
    public <V extends View> V findViewById(View rootView, int id) {
        return rootView == null ? null : (V) rootView.findViewById(id);
    }

    private <V extends View> V find(int id) {
        return findViewById(mRootView, id);
    }

    @Override
    public T setText(int viewId, int resId) {
        TextView v = find(viewId);
        if (v != null) v.setText(resId);
        return mOwner;
    }

    @Override
    public T setText(int viewId, String text) {
        TextView v = find(viewId);
        if (v != null) v.setText(text);
        return mOwner;
    }

    @Override
    public T setOnClickListener(int id, View.OnClickListener onClickListener) {
        View v = find(id);
        if (v != null) v.setOnClickListener(onClickListener);
        return mOwner;
    }

    @Override
    public T setBackground(int viewId, int drawableId) {
        // drawableId goes to setBackgroundResource, while the Drawable overload below sets the
        // object directly.
        View v = find(viewId);
        if (v != null) v.setBackgroundResource(drawableId);
        return mOwner;
    }

    @Override
    public T setBackground(int viewId, Drawable background) {
        View v = find(viewId);
        if (v != null) v.setBackground(background);
        return mOwner;
    }

    @Override
    public T setImageResource(int viewId, int imageResId) {
        ImageView v = find(viewId);
        if (v != null) v.setImageResource(imageResId);
        return mOwner;
    }

    @Override
    public T setImageBitmap(int viewId, Bitmap bitmap) {
        ImageView v = find(viewId);
        if (v != null) v.setImageBitmap(bitmap);
        return mOwner;
    }

    @Override
    public T setImageDrawable(int viewId, Drawable drawable) {
        ImageView v = find(viewId);
        if (v != null) v.setImageDrawable(drawable);
        return mOwner;
    }

    @Override
    public T setImageWithUrl(int viewId, String url) {
        // A missing view means no Glide request is started; otherwise the image from url is loaded
        // into the view found.
        ImageView v = find(viewId);
        if (v != null) Glide.with(mContext).load(url).into(v);
        return mOwner;
    }

    @Override
    public T setViewVisible(int id, int visibility) {
        View v = find(id);
        if (v != null) v.setVisibility(visibility);
        return mOwner;
    }
}
