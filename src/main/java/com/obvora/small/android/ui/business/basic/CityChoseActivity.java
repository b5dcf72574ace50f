/*
 * Activity whose lifecycle and click hooks are all empty and whose content layout id is 0, so it
 * sets up no views, listeners or data of its own.
 */
package com.obvora.small.android.ui.business.basic;

import android.view.View;

import com.obvora.small.android.ui.base.BaseLuckActivity;

public class CityChoseActivity extends BaseLuckActivity {
    @Override
    public void init() {

    }

    @Override
    public void initView() {

    }

    @Override
    public void setViewsValue() {

    }


    @Override
    public int getContentViewRsId() {
        return 0;
    }

    @Override
    public void onClickDispatch(View v) {

    }

    @Override
    public void initListener() {

    }
}
