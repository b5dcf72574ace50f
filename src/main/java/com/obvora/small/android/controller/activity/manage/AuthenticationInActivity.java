/*
 * Static screen shown while certification is pending: it only sets up the header with a back
 * button and title and supplies the a_in_authentication layout.
 */
package com.obvora.small.android.controller.activity.manage;

import com.obvora.small.android.R;
import com.obvora.small.android.controller.activity.BaseActivity;

/**
 * 认证中
 */
public class AuthenticationInActivity extends BaseActivity {

    @Override
    protected void initView() {
        setHeaderShow(true);
        isShowBack(true);
        setCenterText("认证结果");

    }

    @Override
    protected int getContentView() {
        return R.layout.a_in_authentication;
    }
}
