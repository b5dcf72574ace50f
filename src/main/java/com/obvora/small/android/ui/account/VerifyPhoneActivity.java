/*
 * Screen where the user enters a phone number, requests an SMS code, types the code and then moves
 * on to set a new password. The resend button checks the number, disables itself for a 60-second
 * countdown and asks the presenter to send a code. The confirm button is enabled only while the
 * number passes a mobile-number check and the code view reports complete input. Confirm hands the
 * trimmed number and code to the presenter, and the success callback opens SettingPasswordActivity
 * with both values for a result. When that screen returns RESULT_OK, this one finishes as well.
 */
package com.obvora.small.android.ui.account;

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
import com.obvora.small.android.ui.login.SettingPasswordActivity;
import com.obvora.small.android.ui.login.logic.IForgotPasswordContract;
import com.obvora.small.android.ui.login.logic.presenter.ForgotPasswordPresenter;
import com.obvora.small.android.util.CheckUtils;
import com.obvora.small.android.util.ToastUtils;
import com.lib.baseui.ui.mvp.Presenter;
import com.lib.common.widget.verifycode.VerifyCodeView;
import com.lib.utils.activity.ActivityUtils;
import com.lib.utils.device.KeyboardUtils;

@Presenter(ForgotPasswordPresenter.class)
public class VerifyPhoneActivity extends BaseLuckActivity<IForgotPasswordContract.IPresenter> implements IForgotPasswordContract.IView {

    /**
     * Value sent under "key_string" when SettingPasswordActivity is opened from this screen.
     */
    public static final String JUMP_SOURCE = "forgot";
    /**
     * Request code shared by both launches of SettingPasswordActivity; onActivityResult matches on
     * it to decide whether to finish.
     */
    private static final int REQUEST_LAUNCH_ACTIVITY_FOR_RESULT = 1001;

    @BindView(R.id.forgot_password_phone_input_et)
    EditText mForgotPasswordPhoneInputEt;
    @BindView(R.id.tv_resend)
    TextView mTvResend;
    @BindView(R.id.verify_code_view)
    VerifyCodeView mVerifyCodeView;
    @BindView(R.id.tv_confirm)
    TextView mTvConfirm;
    /**
     * Running resend countdown, or null when none is active; startCounter replaces it and
     * cancelCounter clears it.
     */
    private CountDownTimer mCountDownTimer;

    @Override
    public int getContentViewRsId() {
        return R.layout.activity_verify_phone;
    }

    /**
     * Written only by the code view callbacks. It starts false, so confirm stays disabled until
     * the code view reports complete input.
     */
    private boolean mIsInputComplete;

    @Override
    public void initView() {
    }

    @Override
    public void setViewsValue() {
        setupNavigationView().initBaseNavigation(this, "验证手机号");
        // Focus goes to the phone field with the keyboard open, so the user can type at once.
        mForgotPasswordPhoneInputEt.requestFocus();
        KeyboardUtils.showIMM(mContext);
    }

    @Override
    public void initListener() {
        // Every edit of the phone field re-evaluates the confirm button, because its state depends
        // on both inputs.
        mForgotPasswordPhoneInputEt.addTextChangedListener(mInputTextWatcher);
        // The code view reports complete or invalid content; each callback records the result and
        // then recomputes the button state.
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
    public void onClickDispatch(View v) {
        switch (v.getId()) {
            case R.id.tv_confirm:
                // Opens the password screen with no extras under the same request code, so a
                // RESULT_OK from it also finishes this screen.
                ActivityUtils.launchActivityForResult(this, SettingPasswordActivity.class, REQUEST_LAUNCH_ACTIVITY_FOR_RESULT, null);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful result from the password screen closes this one; any other result
        // leaves the user here to retry.
        if (RESULT_OK == resultCode) {
            if (REQUEST_LAUNCH_ACTIVITY_FOR_RESULT == requestCode) {
                finish();
            }
        }
    }

    @Override
    public void init() {
    }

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

    @OnClick({R.id.tv_resend, R.id.tv_confirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_confirm:
                // Both values are trimmed here and again in verifyPhoneSuccess, so the presenter
                // and the next screen see the same strings.
                getPresenter().verifyPhoneAndCode(mForgotPasswordPhoneInputEt.getText().toString().trim(), mVerifyCodeView.getEditContent().trim());
                break;
            case R.id.tv_resend:
                synchronized (mTvResend) {
                    String phoneNumber = mForgotPasswordPhoneInputEt.getText().toString();
                    // The format check runs before the enabled check, so an invalid number still
                    // shows the toast while a countdown is running.
                    if (false == CheckUtils.checkPhomeNumberFormat(phoneNumber)) {
                        ToastUtils.show(R.string.toast_check_phone_number_fail);
                        return;
                    }
                    if (false == mTvResend.isEnabled()) {
                        return;
                    }
                    // Disabling the button before the request makes later taps return at the check
                    // above, until onFinish enables it again.
                    mTvResend.setEnabled(false);
                    startCounter();
                    mVerifyCodeView.requestFocus();
                    KeyboardUtils.showIMM(mContext);
                    getPresenter().loadVerifyCode(phoneNumber);
                }
                break;
        }
    }

    private void updateBtnState() {
        // The phone text is trimmed before the check. For example, with a valid number but the
        // code only half typed, mIsInputComplete is false and confirm stays disabled.
        boolean mIsPhoneCorrect = RegexUtils.isMobileSimple(mForgotPasswordPhoneInputEt.getText().toString().trim()) ? true : false;
        if (mIsPhoneCorrect && mIsInputComplete) {
            mTvConfirm.setEnabled(true);
        } else {
            mTvConfirm.setEnabled(false);
        }
    }

    private void startCounter() {
        // Any earlier timer is cancelled first, so two timers never write to the resend label at
        // the same time.
        cancelCounter();
        mCountDownTimer = new CountDownTimer(60000, 1000) {
            @Override
            public void onTick(long l) {
                // The argument is the remaining milliseconds and integer division truncates it, so
                // 59400 shows "59s".
                mTvResend.setText(l / 1000 + "s");
            }

            @Override
            public void onFinish() {
                // The label text is restored and the button re-enabled, which lets the next tap
                // pass the enabled check in onViewClicked.
                mTvResend.setText(R.string.resend);
                mTvResend.setEnabled(true);
            }
        };
        mCountDownTimer.start();
    }

    private void cancelCounter() {
        if (null != mCountDownTimer) {
            mCountDownTimer.cancel();
            mCountDownTimer = null;
        }
    }

    @Override
    protected void onDestroy() {
        // The timer is cancelled before super, so it stops writing to mTvResend once the activity
        // is torn down.
        cancelCounter();
        super.onDestroy();
    }

    @Override
    public void loadVerifyCodeCall(boolean isSubmit) {
        // After a code request, focus moves to the code view with the keyboard open; isSubmit is
        // not read.
        mVerifyCodeView.requestFocus();
        KeyboardUtils.showIMM(mContext);
    }

    @Override
    public void verifyPhoneSuccess(boolean isSuccess) {
        // Only true opens the next screen; false leaves this screen unchanged.
        if (true == isSuccess) {
            Bundle params = new Bundle();
            // The source marker, phone number and code travel under three string keys that
            // SettingPasswordActivity reads back.
            params.putString("key_string", JUMP_SOURCE);
            params.putString("key_string_i", mForgotPasswordPhoneInputEt.getText().toString().trim());
            params.putString("key_string_ii", mVerifyCodeView.getEditContent().trim());
            ActivityUtils.launchActivityForResult(this, SettingPasswordActivity.class, REQUEST_LAUNCH_ACTIVITY_FOR_RESULT, params);
        }
    }
}
