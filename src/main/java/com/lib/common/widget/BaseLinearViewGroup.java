/*
 * Abstract LinearLayout base whose constructors all call init. init stores the context and
 * attributes, inflates the layout id from resid into this view and lets fitDatas bind the
 * children; when no layout id is given it calls the doTsk hook instead. Since this happens inside
 * the constructor, subclass fields set in fitDatas or doTsk must be declared without initializers.
 */
package com.lib.common.widget;

import android.annotation.TargetApi;
import android.content.Context;
import android.support.v4.app.FragmentActivity;
import android.util.AttributeSet;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.HashMap;
import java.util.List;

/**
 * Base LinearLayout 基类
 */

public abstract class BaseLinearViewGroup extends LinearLayout implements View.OnClickListener {

    public String TAG = this.getClass().getSimpleName();
    public String nameSpace = "http://schemas.android.com/apk/res-auto";
    public Context mContext;
    public AttributeSet attrs;

    public abstract void fitDatas();

    public abstract int resid();

    public BaseLinearViewGroup(Context context) {
        super(context);
        init(context, null);
    }

    public BaseLinearViewGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public BaseLinearViewGroup(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    @TargetApi(21)
    public BaseLinearViewGroup(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context, attrs);
    }

    public List<CheckBox> mCheckBoxs;
    public HashMap<CheckBox, TextView> mTxts;

    public void vertical() {
        setOrientation(LinearLayout.VERTICAL);
    }

    public void horizontal() {
        setOrientation(LinearLayout.HORIZONTAL);
    }

    public void init(Context context, AttributeSet attrs) {

        boolean mIsActivity = context instanceof FragmentActivity;
        this.mContext = context;
        this.attrs = attrs;
        // The horizontal default is set before resid runs, so a subclass can switch orientation by
        // calling vertical inside resid, as MessageItemLayout and PersonInfoHeadLayout do;
        // reversing these steps would undo their choice.
        setOrientation(LinearLayout.HORIZONTAL);
        int resId = resid();
        if (resId > 0) {
            inflate(context, resId, this);
            fitDatas();
        } else {
            doTsk();
        }
    }

    /**
     * Returns this so calls can be chained; a null view is skipped without error.
     */
    public BaseLinearViewGroup setClicks(View view, OnClickListener listener) {
        if (null == view)
            return this;
        view.setOnClickListener(listener);
        return this;
    }


    public void doTsk() {
    }

    @Override
    public void onClick(View v) {
    }
}
