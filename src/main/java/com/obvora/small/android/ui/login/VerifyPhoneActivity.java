/*
 * A screen plugged into BaseActivity's setup hooks where every hook body is empty, so it adds no
 * views, values or listeners of its own.
 */
package com.obvora.small.android.ui.login;

import android.view.View;

import com.lib.baseui.ui.activity.BaseActivity;

public class VerifyPhoneActivity extends BaseActivity {

    @Override
    public void init() {

    }

    @Override
    public void setViewsValue() {

    }

    @Override
    public void initView() {

    }

    @Override
    public void onClickDispatch(View v) {
    }

    @Override
    public int getContentViewRsId() {
        return 0;
    }

    @Override
    public void initListener() {

    }

}
