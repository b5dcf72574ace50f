/*
 * Shows the fixed layout returned by getContentViewRsId. Every other hook required by the base
 * activity is empty, so this screen registers no listeners and binds no data.
 */
package com.teltavel.detail.style.style1;

import android.view.View;

import com.lib.baseui.ui.activity.BaseActivity;
import com.teltavel.detail.style.R;

public class DetailStyle1DemoActivity extends BaseActivity {
    @Override
    public void initListener() {

    }

    @Override
    public void initView() {

    }

    @Override
    public void init() {

    }

    @Override
    public void onClickDispatch(View v) {

    }

    @Override
    public void setViewsValue() {

    }

    @Override
    public int getContentViewRsId() {
        return R.layout.detail_style1_activity_demo;
    }
}
