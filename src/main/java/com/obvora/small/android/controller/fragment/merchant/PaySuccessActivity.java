/*
 * Confirms a successful top-up. newIntent stores the amount under RECHARGE_NUM, initView shows it
 * followed by the yuan suffix, and the confirm button closes the screen.
 */
package com.obvora.small.android.controller.fragment.merchant;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.obvora.small.android.R;
import com.obvora.small.android.controller.activity.BaseActivity;

/**
 * 功能描述：  支付成功
 */
public class PaySuccessActivity extends BaseActivity {
    /**
     * Extra key shared by newIntent and initView.
     */
    private static final String RECHARGE_NUM = "RECHARGE_NUM";

    private TextView rechargeNumTextView;
    private Button confirmButton;
    public static Intent newIntent(Context context, String rechargeNum) {
        Intent intent = new Intent(context, PaySuccessActivity.class);
        intent.putExtra(RECHARGE_NUM, rechargeNum);
        return intent;
    }

    @Override
    protected void initView() {
        setCenterText("充值成功");
        isShowBack(true);

        rechargeNumTextView = findViewById(R.id.recharge_num_text);
        confirmButton = findViewById(R.id.confirm_recharge_button);

        String rechargeNum = getIntent().getStringExtra(RECHARGE_NUM);
        // The amount is shown exactly as given, so "50" becomes "50元"; string concatenation turns
        // a missing extra into the text null before the suffix.
        rechargeNumTextView.setText(rechargeNum+"元");

        confirmButton.setOnClickListener(this);
    }

    @Override
    protected int getContentView() {
        return R.layout.pay_success_layout;
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()){
            case R.id.confirm_recharge_button:
                finish();
                break;
            default:
                break;
        }
    }
}
