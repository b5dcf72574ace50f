/*
 * Shows the feedback screen: it inflates its layout, sets the title and enables the back button,
 * with no further behaviour of its own.
 */
package com.obvora.small.android.controller.activity;

import android.content.Context;
import android.content.Intent;

import com.obvora.small.android.R;

/**
 * 意见反馈
 */
public class FeedbackActivity extends BaseActivity{

    /**
     * Plain intent with no extras.
     */
    public static Intent newIntent(Context context){
        Intent intent = new Intent(context,FeedbackActivity.class);
        return intent;
    }

    @Override
    protected int getContentView() {
        return R.layout.fadeback_activity;
    }

    @Override
    protected void initView() {
        setCenterText("意见反馈");
        isShowBack(true);
    }
}
