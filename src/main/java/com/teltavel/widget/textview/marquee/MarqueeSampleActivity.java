/*
 * Screen that shows the marquee sample. It inflates its layout resource and sets the navigation
 * title from the "extra_title" intent extra; the other lifecycle hooks are left empty.
 */
package com.teltavel.widget.textview.marquee;

import android.view.View;

import com.lib.baseui.ui.activity.BaseActivity;
import com.teltavel.widget.R;

public class MarqueeSampleActivity extends BaseActivity {
    @Override
    public int getContentViewRsId() {
        return R.layout.widget_style_textview_marquee_activity;
    }

    @Override
    public void init() {

    }

    @Override
    public void initView() {

    }

    @Override
    public void setViewsValue() {
        String title = getIntent().getStringExtra("extra_title");
        setupNavigationView().initBaseNavigation(this, title);
    }

    @Override
    public void onClickDispatch(View v) {

    }

    @Override
    public void initListener() {

    }
}
