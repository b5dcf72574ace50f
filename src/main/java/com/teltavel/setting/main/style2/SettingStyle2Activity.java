/*
 * Shows a settings screen with five item rows and an exit text, built from the style2 layout. It
 * uses the same lookup, titles, listener wiring and click handling as the style1 screen. initView
 * assigns the view fields, initListener then makes this activity their click listener, and
 * onClickDispatch picks a branch by reference comparison. The first two rows launch the profile
 * and change-password screens.
 */
package com.teltavel.setting.main.style2;

import android.view.View;
import android.widget.TextView;

import com.lib.baseui.ui.activity.BaseActivity;
import com.lib.utils.activity.ActivityUtils;
import com.lib.utils.device.PackageUtils;
import com.teltavel.login.main.style2.LoginModuleStyle2ForgetPwdActivity;
import com.teltavel.setting.R;
import com.teltavel.user.center.main.PersonalProfileStyle2Activity;
import com.teltavel.user.center.main.widget.SettingItem;

public class SettingStyle2Activity extends BaseActivity {

    public SettingItem mFunc1ItemLayout;
    public SettingItem mFunc2ItemLayout;
    public SettingItem mFunc3ItemLayout;
    public SettingItem mFunc4ItemLayout;
    public SettingItem mFunc5ItemLayout;
    public TextView mExitFuncTv;

    /**
     * Only the instances assigned in initView can match; a click from any other view matches no
     * branch and is ignored.
     */
    @Override
    public void onClickDispatch(View view) {
        if (view == mFunc1ItemLayout) {
            // Uses the mContext inherited from BaseActivity as the context for launching.
            ActivityUtils.launchActivity(mContext, PersonalProfileStyle2Activity.class);
        } else if (view == mFunc2ItemLayout) {
            ActivityUtils.launchActivity(mContext, LoginModuleStyle2ForgetPwdActivity.class);
        } else if (view == mFunc3ItemLayout) {

        } else if (view == mFunc4ItemLayout) {

        } else if (view == mFunc5ItemLayout) {

        } else if (view == mExitFuncTv) {

        }
    }

    @Override
    public int getContentViewRsId() {
        return R.layout.setting_style2_activity_setting_layout;
    }

    /**
     * Sets the navigation title, then fetches and configures each row; every id must exist in the
     * style2 layout or the following setText calls throw on a null field.
     */
    @Override
    public void initView() {
        setupNavigationView().initBaseNavigation(this, R.string.setting_style_main_title);
        mFunc1ItemLayout = (SettingItem)findViewById(R.id.func1_item_layout);
        mFunc2ItemLayout = (SettingItem)findViewById(R.id.func2_item_layout);
        mFunc3ItemLayout = (SettingItem)findViewById(R.id.func3_item_layout);
        mFunc4ItemLayout = (SettingItem)findViewById(R.id.func4_item_layout);
        mFunc5ItemLayout = (SettingItem)findViewById(R.id.func5_item_layout);
        mExitFuncTv = (TextView)findViewById(R.id.exit_func_tv);
        mFunc1ItemLayout.mItemTitle.setText("个人资料");
        mFunc2ItemLayout.mItemTitle.setText("修改密码");
        mFunc3ItemLayout.mItemTitle.setText("清除缓存");
        // The third row hides its icon and makes its right-side text visible, starting it with
        // empty text.
        mFunc3ItemLayout.mItemRightIv.setVisibility(View.GONE);
        mFunc3ItemLayout.mItemRightTv.setVisibility(View.VISIBLE);
        mFunc3ItemLayout.mItemRightTv.setText("");
        mFunc4ItemLayout.mItemTitle.setText("版本信息");
        // The fourth row hides its icon and shows the app's version name on the right.
        mFunc4ItemLayout.mItemRightIv.setVisibility(View.GONE);
        mFunc4ItemLayout.mItemRightTv.setText(PackageUtils.getVersionName(mContext));
        mFunc5ItemLayout.mItemTitle.setText("意见反馈");
    }

    /**
     * Depends on initView having run first, since each call dereferences a field that initView
     * assigns.
     */
    @Override
    public void initListener() {
        mFunc1ItemLayout.setOnClickListener(this);
        mFunc2ItemLayout.setOnClickListener(this);
        mFunc3ItemLayout.setOnClickListener(this);
        mFunc4ItemLayout.setOnClickListener(this);
        mFunc5ItemLayout.setOnClickListener(this);
        mExitFuncTv.setOnClickListener(this);
    }

    @Override
    public void init() {

    }

    @Override
    public void setViewsValue() {

    }
}
