/*
 * Supplies a picker top bar whose entire view is inflated from the view_time_picker layout once,
 * in the constructor. The picker gets that view from getTopBarView, while the cancel, confirm, OK
 * and title accessors all return null.
 */
package com.obvora.small.android.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.obvora.small.android.R;
import com.lib.pickview.org.jaaksi.pickerview.topbar.ITopBar;

public class BasicInfoTimePickerTopBar implements ITopBar {


    private Context mContext;

    private View mTopBar;

    private View mDivider;
    public TextView mOkTv;

    public BasicInfoTimePickerTopBar(Context context) {
        mContext = context;
        // Inflating with a null parent means the layout's root layout params are not applied until
        // the picker attaches the view.
        mTopBar = LayoutInflater.from(mContext).inflate(R.layout.view_time_picker, null);
    }

    @Override
    public View getTopBarView() {
        return mTopBar;
    }

    @Override
    public View getBtnCancel() {
        return null;
    }

    @Override
    public View getBtnConfirm() {
        return null;
    }

    @Override
    public TextView getOkView() {
        return null;
    }

    @Override
    public TextView getTitleView() {
        return null;
    }
}
