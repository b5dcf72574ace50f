/*
 * Shows a code entry for a pay password with a hint line beneath it. All behaviour is in the input
 * listener: when an entry is complete, the field is cleared and the hint changes, so the user
 * types the code again.
 */
package com.obvora.small.android.ui.account;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.obvora.small.android.R;
import com.obvora.small.android.ui.base.BaseLuckActivity;
import com.lib.common.widget.verifycode.VerifyCodeView;

public class PayPasswordSettingActivity extends BaseLuckActivity {

    @BindView(R.id.pay_password_code_view)
    VerifyCodeView verifyCodeView;
    @BindView(R.id.pay_password_setting_hint)
    TextView hintView;

    @Override
    public int getContentViewRsId() {
        return R.layout.activity_account_pay_password_setting;
    }

    @Override
    public void init() {

    }

    @Override
    public void initView() {

    }

    @Override
    public void setViewsValue() {
        setupNavigationView(true).initBaseNavigation(this, "设置支付密码");
        initVerifyView();
    }

    @Override
    public void onClickDispatch(View view) {

    }

    @Override
    public void initListener() {

    }

    private void initVerifyView() {
        verifyCodeView.setInputCompleteListener(new VerifyCodeView.InputCompleteListener() {
            @Override
            public void inputComplete() {
                // Clear the input and ask for the password a second time
                verifyCodeView.editText.setText("");
                // Every completion does the same thing, so a second complete entry also clears the
                // field and sets the same hint.
                hintView.setText("请再次输入支付密码");

            }

            @Override
            public void invalidContent() {

            }
        });
    }
}
