/*
 * First step of password recovery. The user enters a phone number, taps resend to request a code
 * (which starts a 60-second countdown) and types the code into a VerifyCodeView. Confirm is
 * enabled only when the phone passes a simple mobile check and the code view reports complete
 * input. Confirm sends phone and code to the presenter. When verification comes back true, the
 * activity launches SettingPasswordActivity with a source tag, the phone and the code, and it
 * finishes itself when that screen returns RESULT_OK.
 */
package com.obvora.small.android.ui.login;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.RegexUtils;
import com.obvora.small.android.R;
import com.obvora.small.android.ui.base.BaseLuckActivity;
import com.obvora.small.android.ui.login.logic.IForgotPasswordContract;
import com.obvora.small.android.ui.login.logic.presenter.ForgotPasswordPresenter;
import com.obvora.small.android.util.CheckUtils;
import com.obvora.small.android.util.ToastUtils;
import com.lib.baseui.ui.mvp.Presenter;
import com.lib.common.widget.verifycode.VerifyCodeView;
import com.lib.utils.activity.ActivityUtils;
import com.lib.utils.device.KeyboardUtils;

@Presenter(ForgotPasswordPresenter.class)
public class ForgotPasswordActivity extends BaseLuckActivity<IForgotPasswordContract.IPresenter> implements IForgotPasswordContract.IView {

    /**
     * Shared by both launches of SettingPasswordActivity, so either one returning RESULT_OK
     * finishes this screen.
     */
    private static final int REQUEST_LAUNCH_ACTIVITY_FOR_RESULT = 1001;

    /**
     * Put under "key_string" so the password-setting screen can tell it was opened from this flow.
     */
    public static final String JUMP_SOURCE = "forgot";

    @BindView(R.id.forgot_password_phone_input_et)
    EditText mForgotPasswordPhoneInputEt;
    @BindView(R.id.tv_resend)
    TextView mTvResend;
    @BindView(R.id.verify_code_view)
    VerifyCodeView mVerifyCodeView;
    @BindView(R.id.tv_confirm)
    TextView mTvConfirm;

    /**
     * Set only by the VerifyCodeView callbacks. It starts false, so confirm stays disabled until
     * the code view reports complete input.
     */
    private boolean mIsInputComplete;

    /**
     * Attached to the phone field only; the code part of the button state comes from
     * mIsInputComplete.
     */
    private TextWatcher mInputTextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

            updateBtnState();
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };

    @Override
    public void init() {


    }

    @Override
    public int getContentViewRsId() {

        return R.layout.activity_login_forgot_password;
    }

    @Override
    public void initListener() {

        mForgotPasswordPhoneInputEt.addTextChangedListener(mInputTextWatcher);

        // Both callbacks update the flag before recomputing, so the button always sees the latest
        // code state.
        mVerifyCodeView.setInputCompleteListener(new VerifyCodeView.InputCompleteListener() {

            @Override
            public void inputComplete() {
                mIsInputComplete = true;
                updateBtnState();
            }

            @Override
            public void invalidContent() {
                mIsInputComplete = false;
                updateBtnState();
            }
        });
    }

    @Override
    public void initView() {


    }

    @Override
    public void onClickDispatch(View v) {

        switch (v.getId()) {

            // Launches the password-setting screen with no extras under the same request code, so
            // its OK result also finishes this screen.
            case R.id.tv_confirm:

                ActivityUtils.launchActivityForResult(this, SettingPasswordActivity.class,
                        REQUEST_LAUNCH_ACTIVITY_FOR_RESULT, null);
                break;
        }

    }

    @Override
    public void setViewsValue() {

        setupNavigationView()
                .initBaseNavigation(ForgotPasswordActivity.this, "找回密码");
        
        // Opens with the phone field focused and the keyboard shown.
        mForgotPasswordPhoneInputEt.requestFocus();
        KeyboardUtils.showIMM(mContext);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        super.onActivityResult(requestCode, resultCode, data);

        // Only OK results act. A cancelled password-setting screen leaves this one open to retry.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case REQUEST_LAUNCH_ACTIVITY_FOR_RESULT:
                    finish();
                    break;

                default:
                    break;
            }
        }
    }

    @OnClick({R.id.tv_resend, R.id.tv_confirm})
    public void onViewClicked(View view) {

        switch (view.getId()) {

            case R.id.tv_resend:


                // Same order as the bind screen: format toast first, then the enabled check, then
                // disable and start the countdown before the request is sent.
                synchronized (mTvResend) {
                    String phone = mForgotPasswordPhoneInputEt.getText().toString();

                    if (!CheckUtils.checkPhomeNumberFormat(phone)) {
                        ToastUtils.show(R.string.toast_check_phone_number_fail);
                        return;
                    }

                    if (!mTvResend.isEnabled()) {
                        return;
                    }

                    mTvResend.setEnabled(false);
                    startCounter();

                    mVerifyCodeView.requestFocus();
                    KeyboardUtils.showIMM(mContext);

                    // The reply comes back through loadVerifyCodeCall.
                    getPresenter().loadVerifyCode(phone);
                }

                break;

            case R.id.tv_confirm:

                // No format check here. The button is enabled only while updateBtnState's two
                // conditions hold, and both values are trimmed before sending.
                getPresenter().verifyPhoneAndCode(mForgotPasswordPhoneInputEt.getText().toString().trim(), mVerifyCodeView.getEditContent().trim());

                break;
        }
    }

    private void updateBtnState() {

        // Both conditions must hold. For example, a valid phone with an incomplete code keeps
        // confirm disabled.
        if (RegexUtils.isMobileSimple(mForgotPasswordPhoneInputEt.getText().toString())
                && mIsInputComplete) {
            mTvConfirm.setEnabled(true);
        } else {
            mTvConfirm.setEnabled(false);
        }

    }

    private CountDownTimer mCountDownTimer;
    private void startCounter() {


        cancelCounter();

        // 60000 ms total with 1000 ms ticks; the label shows the seconds left, truncated by
        // integer division.
        mCountDownTimer = new CountDownTimer(60000, 1000) {
            public void onTick(long millisUntilFinished) {

                mTvResend.setText(millisUntilFinished / 1000 + "s");
            }

            // Restores the resend label and lets the user request another code.
            public void onFinish() {

                mTvResend.setText(R.string.resend);
                mTvResend.setEnabled(true);
            }
        }.start();
    }

    private void cancelCounter() {

        if (mCountDownTimer != null) {
            mCountDownTimer.cancel();
            mCountDownTimer = null;
        }
    }

    @Override
    protected void onDestroy() {

        // Stops the countdown so it cannot update the resend view after the screen is gone.
        cancelCounter();
        super.onDestroy();
    }

    /**
     * Ignores isSuccess and always refocuses the code view. Unlike the bind screen, a failed
     * request does not end the countdown.
     */
    @Override
    public void loadVerifyCodeCall(boolean isSuccess) {

        mVerifyCodeView.requestFocus();
        KeyboardUtils.showIMM(mContext);
    }

    @Override
    public void verifyPhoneSuccess(boolean loginFlag) {

        // A false result does nothing here, and the user stays on this screen.
        if (loginFlag) {
            Bundle data = new Bundle();
            // The phone and code are re-read and trimmed here, as in the confirm click, so the
            // next screen receives what was verified.
            data.putString("key_string", JUMP_SOURCE);
            data.putString("key_string_i", mForgotPasswordPhoneInputEt.getText().toString().trim());
            data.putString("key_string_ii", mVerifyCodeView.getEditContent().trim());
            ActivityUtils.launchActivityForResult(this, SettingPasswordActivity.class,
                    REQUEST_LAUNCH_ACTIVITY_FOR_RESULT, data);
        }

    }
}
