/*
 * Shows the user's balance in one of two modes chosen by the "key_int" extra: 0 for small change
 * and any other value for commission. init reads the mode and the amount text from "key_string"
 * before setViewsValue uses them. setViewsValue sets the title, the right-hand navigation text,
 * the amount and which parts of the layout are visible. In commission mode the right navigation
 * button opens ChangeRecordActivity in the same mode. Both action buttons only show a toast saying
 * that withdrawal is not yet available.
 */
package com.obvora.small.android.ui.wallet.activity.change;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.obvora.small.android.R;
import com.obvora.small.android.util.ToastUtils;
import com.lib.baseui.ui.activity.BaseActivity;
import com.lib.utils.activity.ActivityUtils;
import com.lib.utils.view.ViewSetDataUtil;

/**
 * 我的零钱 / 我的佣金
 */
public class MyChangeActivity extends BaseActivity {

    @BindView(R.id.wallet_my_change_tv)
    TextView mWalletMyChangeTv;
    @BindView(R.id.wallet_change_charge_btn)
    Button mWalletChangeChargeBtn;
    @BindView(R.id.wallet_change_extract_btn)
    Button mWalletChangeExtractBtn;
    @BindView(R.id.ll_org_layout)
    LinearLayout llOrgLayout;
    @BindView(R.id.tv_expect)
    TextView tvExpect;

    private String rightContent;
    private String pubAmount;
    /**
     * Defaults to 0 (change mode) until init overwrites it from the intent.
     */
    int mJumpSource = 0;

    @Override
    public int getContentViewRsId() {
        return R.layout.activity_wallet_my_change;
    }

    @Override
    public void init() {

        mJumpSource = getIntent().getIntExtra("key_int", 0);
        // In change mode the right navigation label is empty, and its click handler below also
        // ignores clicks, so the button has no visible effect.
        rightContent = mJumpSource == 0 ? "" : "佣金明细";
        pubAmount = getIntent().getStringExtra("key_string");
    }

    @Override
    public void initView() {

    }

    @Override
    public void initListener() {

    }

    @Override
    public void setViewsValue() {
        setupNavigationView().initBaseNavigation(MyChangeActivity.this, mJumpSource == 0 ? "我的零钱" : "我的佣金")
                .setText(R.id.txt_right_btn, rightContent)
                .setOnClickListener(R.id.txt_right_btn, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // Only commission mode opens the record list. Change mode has no label to
                        // tap.
                        if (mJumpSource != 0) {

                            Intent intent = new Intent(mContext, ChangeRecordActivity.class);
                            // Passing the same mode on makes ChangeRecordActivity choose the
                            // commission title and empty text.
                            intent.putExtra("key_int", mJumpSource);
                            ActivityUtils.launchActivity(mContext, intent);
                        }
                    }
                });

        ViewSetDataUtil.setTextViewData(mWalletMyChangeTv, pubAmount);

        if (mJumpSource == 0) {

            // INVISIBLE hides the layout but keeps its space, so the views around it do not shift.
            llOrgLayout.setVisibility(View.INVISIBLE);
            tvExpect.setVisibility(View.VISIBLE);

        } else {

            llOrgLayout.setVisibility(View.VISIBLE);
            // Commission mode shows the action row but hides the charge button, which leaves only
            // the extract button usable.
            mWalletChangeChargeBtn.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void onClickDispatch(View view) {
    }

    @OnClick({R.id.wallet_change_charge_btn, R.id.wallet_change_extract_btn})
    public void onViewClicked(View view) {
        // Both buttons currently show the same toast.
        switch (view.getId()) {
            case R.id.wallet_change_charge_btn:
                ToastUtils.show("提现功能正在开通，敬请期待");
                break;
            case R.id.wallet_change_extract_btn:
                ToastUtils.show("提现功能正在开通，敬请期待");
                break;
        }
    }
}
