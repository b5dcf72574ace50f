/*
 * A RelativeLayout base class that follows the same construction path as the linear variant. Each
 * constructor records TAG and calls init, which stores the context and attributes, inflates the
 * layout from resid into this view and then runs fitDatas. There is no orientation step and no
 * fallback hook: when resid is not positive, nothing is inflated and fitDatas never runs.
 */
package com.teltavel.login.widget;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.support.v4.app.FragmentActivity;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

public abstract class BaseRelativeLayoutGroup extends RelativeLayout implements View.OnClickListener{
    public Context mContext;
    public String TAG ;
    /**
     * Namespace that subclasses pass to AttributeSet lookups when they read custom attributes.
     */
    public String nameSpace = "http://schemas.android.com/apk/res-auto";
    /**
     * Null when the view is created in code, so subclass attribute reads must check for null
     * first.
     */
    public AttributeSet attrs;

    /**
     * Called from init during super construction; zero or a negative value means no layout and no
     * fitDatas call.
     */
    public abstract int resid();
    public abstract void fitDatas();
    public BaseRelativeLayoutGroup(Context context) {
        super(context);
        TAG = getClass().getSimpleName();
        init(context,null);
    }

    public BaseRelativeLayoutGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
        TAG = getClass().getSimpleName();
        init(context,attrs);
    }

    public BaseRelativeLayoutGroup(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TAG = getClass().getSimpleName();
        init(context,attrs);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public BaseRelativeLayoutGroup(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        TAG = getClass().getSimpleName();
        init(context,attrs);
    }

    public void init(Context context, AttributeSet attrs){
        boolean IS_ACTIVITY = context instanceof FragmentActivity;
        mContext = context;
        this.attrs = attrs;
        int id = resid();
        if (id>0){
            // Children are attached directly under this RelativeLayout, so fitDatas can find them
            // by id.
            View.inflate(context, id, this);
            fitDatas();
        }
    }

    @Override
    public void onClick(View view){ }
}
