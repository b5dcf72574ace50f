/*
 * Screen showing app information; the header gets a title and back button, and the version label
 * is filled from the installed package's version name when the view is built.
 */
package com.obvora.small.android.controller.activity;

import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import com.obvora.small.android.R;
import com.obvora.small.android.library.util.PackageUtil;

/**
 * 关于我们：应用图标、名称和版本号
 */
public class AboutUsActivity extends BaseActivity {

    /**
     * Plain explicit intent; the screen reads no extras.
     */
    public static Intent newIntent(Context context) {
        return new Intent(context, AboutUsActivity.class);
    }

    @Override
    protected int getContentView() {
        return R.layout.about_us_activity;
    }

    @Override
    protected void initView() {
        setCenterText("关于我们");
        isShowBack(true);
        ((TextView) findViewById(R.id.about_us_version)).setText("版本号：V" + PackageUtil.getVersionName(this));
    }
}
