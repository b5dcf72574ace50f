/*
 * Chained view setters: each one finds a view by id and returns T, the owner passed in, so calls
 * can be strung together.
 */
package com.lib.baseui.ui.view;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.View;

/**
 * 链式设置视图: each setter finds the view by id and returns T.
 */
public interface IViewHolderWrap<T> {
    <V extends View> V findViewById(View rootView, int id);

    /**
     * resId is a string resource id, unlike setText(int, String).
     */
    T setText(int viewId, int resId);

    T setText(int viewId, String text);

    T setOnClickListener(int id, View.OnClickListener onClickListener);

    T setBackground(int viewId, int drawableId);

    T setBackground(int viewId, Drawable background);

    T setImageResource(int viewId, int imageResId);

    T setImageBitmap(int viewId, Bitmap bitmap);

    T setImageDrawable(int viewId, Drawable drawable);

    T setImageWithUrl(int viewId, String url);

    /**
     * visibility takes View.VISIBLE, View.INVISIBLE or View.GONE.
     */
    T setViewVisible(int id, int visibility);
}
