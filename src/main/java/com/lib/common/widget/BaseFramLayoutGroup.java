/*
 * Abstract FrameLayout base whose constructors all funnel into init. init keeps the context and
 * attributes, asks the subclass for a layout id through resid, inflates that layout as children of
 * this view, then calls fitDatas to bind them. Both hooks run inside the superclass constructor,
 * so subclass fields assigned there must not have initializers, which would run afterwards and
 * overwrite them.
 */
package com.lib.common.widget;

import android.annotation.TargetApi;
import android.content.Context;
import android.support.v4.app.FragmentActivity;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

/**
 * Base FrameLayout 基类
 */

public abstract class BaseFramLayoutGroup extends FrameLayout implements View.OnClickListener{

    public String nameSpace = "http://schemas.android.com/apk/res-auto";
    public Context mContext;

    public AttributeSet attrs;

    public abstract void fitDatas();

    public abstract int resid();

    public BaseFramLayoutGroup(Context context) {
        super(context);
        init(context, null);
    }

    public BaseFramLayoutGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public BaseFramLayoutGroup(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    @TargetApi(21)
    public BaseFramLayoutGroup(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context, attrs);
    }

    public void init(Context context, AttributeSet attrs){
        boolean mIsActivity = context instanceof FragmentActivity ;
        this.mContext = context;
        this.attrs = attrs;
        int resId = resid();
        // A zero or negative id skips both inflation and fitDatas.
        if(resId > 0){
            inflate(context, resId, this);
            fitDatas();
        }
    }

    @Override
    public void onClick(View v) {
    }
}
