/*
 * Builds a user-center page from a fixed layout. initView looks up the header views and seven
 * setting rows, initListener makes the fragment the click listener for those rows and the head
 * image, and setViewsValue fills row titles and right-side text. Clicks are sorted in
 * onClickDispatch by comparing the clicked view by reference against the stored fields.
 * initListener and setViewsValue dereference the fields that initView fills, so initView must run
 * before either of them.
 */
package com.teltavel.user.center.main.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lib.baseui.ui.fragment.BaseFragment;
import com.lib.utils.activity.ActivityUtils;
import com.teltavel.user.center.R;
import com.teltavel.user.center.main.PersonalProfileStyle2Activity;
import com.teltavel.user.center.main.widget.DotView;
import com.teltavel.user.center.main.widget.SettingItem;

public class UserCenterStyle2Fragment extends BaseFragment {

    /**
     * Public view fields stay null until initView runs.
     */
    public ImageView mCoverFuncIv;
    public ImageView mHeadImgFuncIv;
    public TextView mToLoginFuncTv;
    public DotView mRingFuncView;
    public LinearLayout mLoginSuccessFuncLayout;
    public TextView mNamesFuncTv;
    public TextView mSignFuncTv;
    public TextView mInviteCodeFuncTv;
    public ImageView mCopyInviteCodeFuncIv;
    public SettingItem mFunc1ItemLayout;
    public SettingItem mFunc2ItemLayout;
    public SettingItem mFunc3ItemLayout;
    public SettingItem mFunc4ItemLayout;
    public SettingItem mFunc5ItemLayout;
    public SettingItem mFunc6ItemLayout;
    public SettingItem mFunc7ItemLayout;

    @Override
    public int getContentViewRsId() {
        return R.layout.user_center_style2_activity_main;
    }

    @Override
    protected void lazyLoad() {
        // Do nothing
    }

    @Override
    public void init() {
        // Do nothing
    }

    @Override
    public void initView() {
        // Each cast assumes the layout declares that id with that view type; a mismatch throws
        // ClassCastException at runtime.
        mToLoginFuncTv = (TextView) findViewById(R.id.to_login_func_tv);
        mLoginSuccessFuncLayout = (LinearLayout) findViewById(R.id.login_success_func_layout);
        mNamesFuncTv = (TextView) findViewById(R.id.names_func_tv);
        mSignFuncTv = (TextView) findViewById(R.id.sign_func_tv);
        mInviteCodeFuncTv = (TextView) findViewById(R.id.invite_code_func_tv);
        mCopyInviteCodeFuncIv = (ImageView) findViewById(R.id.copy_invite_code_func_iv);
        mRingFuncView = (DotView) findViewById(R.id.ring_func_view);
        mHeadImgFuncIv = (ImageView) findViewById(R.id.head_img_func_iv);
        mCoverFuncIv = (ImageView) findViewById(R.id.cover_func_iv);

        mFunc1ItemLayout = (SettingItem) findViewById(R.id.func1_item_layout);
        mFunc2ItemLayout = (SettingItem) findViewById(R.id.func2_item_layout);
        mFunc3ItemLayout = (SettingItem) findViewById(R.id.func3_item_layout);
        mFunc4ItemLayout = (SettingItem) findViewById(R.id.func4_item_layout);
        mFunc5ItemLayout = (SettingItem) findViewById(R.id.func5_item_layout);
        mFunc6ItemLayout = (SettingItem) findViewById(R.id.func6_item_layout);
        mFunc7ItemLayout = (SettingItem) findViewById(R.id.func7_item_layout);
    }

    @Override
    public void initListener() {
        // Only these eight views get the fragment as their listener; the header text views and the
        // copy icon get none here.
        mFunc1ItemLayout.setOnClickListener(this);
        mFunc2ItemLayout.setOnClickListener(this);
        mFunc3ItemLayout.setOnClickListener(this);
        mFunc4ItemLayout.setOnClickListener(this);
        mFunc5ItemLayout.setOnClickListener(this);
        mFunc6ItemLayout.setOnClickListener(this);
        mFunc7ItemLayout.setOnClickListener(this);

        mHeadImgFuncIv.setOnClickListener(this);
    }

    @Override
    public void setViewsValue() {
        // Titles set in code replace any title the layout gave each row, because SettingItem
        // applies its XML title attribute when it is inflated.
        mFunc1ItemLayout.mItemTitle.setText("我的钱包");
        mFunc2ItemLayout.mItemTitle.setText("心愿列表");
        mFunc3ItemLayout.mItemTitle.setText("我的购买");
        mFunc4ItemLayout.mItemTitle.setText("输入邀请码");
        mFunc5ItemLayout.mItemTitle.setText("帮助中心");
        mFunc6ItemLayout.mItemTitle.setText("消息中心");
        mFunc7ItemLayout.mItemTitle.setText("设置");

        // The first row shows both its right icon and its right text. showTipsView changes nothing
        // unless that row's tips view is non-null.
        mFunc1ItemLayout.showRightAll("一笔新的收益").showTipsView();
        // The fourth row hides its right icon and shows an empty right text view.
        mFunc4ItemLayout.onlyShowRightTxt("");
    }

    @Override
    public void onClickDispatch(View v) {
        // Matching is by reference, so a view that equals none of the fields passes through every
        // branch untouched.
        if (v == mFunc1ItemLayout) {

        } else if (v == mFunc2ItemLayout) {

        } else if (v == mFunc3ItemLayout) {

        } else if (v == mFunc4ItemLayout) {

        } else if (v == mFunc5ItemLayout) {

        } else if (v == mFunc6ItemLayout) {

        } else if (v == mFunc7ItemLayout) {

        } else if (v == mHeadImgFuncIv) {
            // Of all the branches, only the head-image one starts an activity.
            ActivityUtils.launchActivity(mContext, PersonalProfileStyle2Activity.class);
        }
    }
}
