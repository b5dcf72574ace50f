/*
 * Screen with two password inputs and a confirm button, opened with a source tag in the
 * "key_string" extra; tapping confirm reports RESULT_OK to the caller and closes it.
 */
package com.obvora.small.android.ui.login;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;

import com.obvora.small.android.R;
import com.obvora.small.android.ui.base.BaseLuckActivity;

public class SettingPasswordActivity extends BaseLuckActivity {
    private String mSourcePage;
    @BindView(R.id.setting_password_input_psw_et)
    EditText mSettingPasswordInputPswEt;
    @BindView(R.id.setting_password_confirm_psw_et)
    EditText mSettingPasswordConfirmPswEt;
    @BindView(R.id.tv_confirm)
    Button mTvConfirm;

    @Override
    public void onClickDispatch(View v) {
        // Clicks from any view other than the confirm button are ignored.
        if (v.getId() != R.id.tv_confirm) {
            return;
        }

        if ("forgot".equals(mSourcePage)) {
            setResult(RESULT_OK);
            finish();
        } else {
            setResult(RESULT_OK);
            finish();
        }
    }

    @Override
    public void init() {
        // A missing extra leaves mSourcePage null, which the equals call on the string literal
        // handles without error.
        mSourcePage = getIntent().getStringExtra("key_string");
    }

    @Override
    public void initView() {

    }

    @Override
    public void setViewsValue() {
        setupNavigationView().initBaseNavigation(this, "设置登录密码");
    }

    @Override
    public int getContentViewRsId() {
        return R.layout.activity_login_setting_password;
    }

    @Override
    public void initListener() {
        mTvConfirm.setOnClickListener(this);
    }

}
