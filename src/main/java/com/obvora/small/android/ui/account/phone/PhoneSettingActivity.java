/*
 * First step of changing the bound phone: it shows the modify-phone layout with the button
 * relabelled as next step, and a click on that button opens PhoneSettingNewActivity.
 */
package com.obvora.small.android.ui.account.phone;

import android.view.View;
import android.widget.Button;

import butterknife.BindView;
import butterknife.OnClick;

import com.obvora.small.android.R;
import com.obvora.small.android.ui.base.BaseLuckActivity;
import com.lib.utils.activity.ActivityUtils;

public class PhoneSettingActivity extends BaseLuckActivity {

    @BindView(R.id.activity_account_modify_phone_commit_btn)
    Button commitBtn;

    @OnClick(R.id.activity_account_modify_phone_commit_btn)
    void nextStep() {
        ActivityUtils.launchActivity(this,PhoneSettingNewActivity.class);
    }

    @Override
    public void onClickDispatch(View v) {

    }

    @Override
    public int getContentViewRsId() {
        return R.layout.activity_account_modify_phone;
    }

    @Override
    public void init() {

    }

    @Override
    public void initListener() {

    }

    @Override
    public void initView() {

    }

    @Override
    public void setViewsValue() {
        setupNavigationView(true).initBaseNavigation(this, R.string.modify_phone_title);

        // The layout is shared with PhoneSettingNewActivity, which labels the same button as
        // commit instead.
        commitBtn.setText(R.string.next_step);
    }
}
