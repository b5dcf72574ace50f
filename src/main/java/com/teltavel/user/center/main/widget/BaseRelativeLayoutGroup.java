/*
 * Base for compound views. Every constructor funnels into init, which stores the context and
 * attributes, asks the subclass for a layout through resid, inflates it into this RelativeLayout,
 * and then calls fitDatas so the subclass can bind its child views and read attrs.
 */
package com.teltavel.user.center.main.widget;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.support.v4.app.FragmentActivity;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

public abstract class BaseRelativeLayoutGroup extends RelativeLayout implements View.OnClickListener {

    /**
     * Subclasses pass this namespace to AttributeSet lookups to read their custom XML attributes
     * by name.
     */
    public String nameSpace = "http://schemas.android.com/apk/res-auto";
    public String TAG = getClass().getSimpleName();
    public Context mContext;
    public AttributeSet attrs;

    public abstract int resid();

    public abstract void fitDatas();

    public BaseRelativeLayoutGroup(Context context) {
        super(context);
        init(context, null);
    }

    public BaseRelativeLayoutGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public BaseRelativeLayoutGroup(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context, attrs);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public BaseRelativeLayoutGroup(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context, attrs);
    }

    /**
     * This runs inside the base constructor, before any subclass field initializers. So resid and
     * fitDatas see a partly built subclass, and a subclass field declared with an initializer
     * would overwrite whatever fitDatas stored in it.
     */
    public void init(Context context, AttributeSet attrs) {
        boolean isAct = context instanceof FragmentActivity;
        mContext = context;
        this.attrs = attrs;
        int resId = resid();
        // A resid of 0 or below skips both inflation and fitDatas.
        if (resId > 0) {
            View.inflate(context, resId, this);
            fitDatas();
        }
    }

    @Override
    public void onClick(View v) {
    }
}
