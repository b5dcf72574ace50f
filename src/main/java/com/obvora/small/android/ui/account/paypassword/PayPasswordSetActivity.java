/*
 * First step of setting a pay password. It reuses the code-entry layout with the description
 * hidden. Once a complete code is entered, it passes the code to PayPasswordModify3Activity in
 * mode 1 and finishes itself. There are no presenter and no click handling here; all the work
 * happens in the input-complete callback.
 */
package com.obvora.small.android.ui.account.paypassword;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.obvora.small.android.R;
import com.lib.baseui.ui.activity.BaseActivity;
import com.lib.common.widget.verifycode.VerifyCodeView;
import com.lib.utils.activity.ActivityUtils;
import com.lib.utils.device.KeyboardUtils;

public class PayPasswordSetActivity extends BaseActivity {
    @BindView(R.id.verify_code_view)
    VerifyCodeView verifyCodeView;
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.tv_desc)
    TextView tv_desc;

    @Override
    public int getContentViewRsId() {
        return R.layout.activity_pay_password_modify1;
    }

    @Override
    public void onClickDispatch(View view) {
    }

    @Override
    public void init() {
    }

    @Override
    public void initView() {
    }

    @Override
    public void initListener() {
        verifyCodeView.setInputCompleteListener(new VerifyCodeView.InputCompleteListener() {
            @Override
            public void inputComplete() {
                KeyboardUtils.hideInputForce(PayPasswordSetActivity.this);
                // The extras below use the keys that PayPasswordModify3Activity.init reads, and
                // mode 1 makes that screen call setPayPassword.
                Intent payModify3Intent = new Intent(mContext, PayPasswordModify3Activity.class);
                payModify3Intent.putExtra("key_string", "\u8bbe\u7f6e\u652f\u4ed8\u5bc6\u7801");
                // The code is read at completion time and handed on as the value the confirmation
                // must match.
                payModify3Intent.putExtra("key_string_i", verifyCodeView.getEditContent());
                payModify3Intent.putExtra("key_int", 1);
                ActivityUtils.launchActivity(mContext, payModify3Intent);
                // Finishing removes this screen, so Back on the confirm screen leads to its exit
                // dialog and not here.
                finish();
            }

            @Override
            public void invalidContent() {
            }
        });
    }

    @Override
    public void setViewsValue() {
        setupNavigationView(true).initBaseNavigation(this, R.string.pay_password_set);
        tv_desc.setVisibility(View.GONE);
        tv_name.setText(getResources().getString(R.string.pay_password_set));
    }
}
