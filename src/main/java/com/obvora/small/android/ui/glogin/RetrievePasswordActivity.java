/*
 * Runs the password reset screen. Typing a phone number toggles the delete icon and enables the
 * send-code and submit buttons. A send-code tap starts a 60 second countdown on its button and
 * then asks the presenter for a code. A submit tap checks the phone, password and code formats
 * before passing them to the presenter. The presenter answers through requestVerifyCodeCallback,
 * which undoes the countdown on failure, and through retrievePsdCallback, which closes the screen;
 * the timer field is shared state that keeps send-code disabled while it is non-null.
 */
package com.obvora.small.android.ui.glogin;

import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.RegexUtils;
import com.obvora.small.android.R;
import com.obvora.small.android.data.bean.user.LoginBean;
import com.obvora.small.android.ui.base.BaseLuckActivity;
import com.obvora.small.android.ui.glogin.logic.IRetrievePasswordContact;
import com.obvora.small.android.ui.glogin.logic.RetrievePasswordPresenter;
import com.obvora.small.android.util.CheckUtils;
import com.obvora.small.android.util.ToastUtils;
import com.lib.baseui.ui.mvp.Presenter;

@Presenter(RetrievePasswordPresenter.class)
public class RetrievePasswordActivity extends BaseLuckActivity<IRetrievePasswordContact.IPresenter> implements IRetrievePasswordContact.IView {

    /**
     * Both values are in milliseconds, as CountDownTimer expects: a 60000 ms countdown that ticks
     * every 1000 ms.
     */
    static final int REQUEST_VERIFY_CODE_DURATION = 60 * 1000;
    static final int REQUEST_VERIFY_CODE_INTERVAL = 1 * 1000;

    @BindView(R.id.activity_register_phone_input)
    EditText phoneInput;
    @BindView(R.id.activity_register_verify_code_input)
    EditText verifyCodeInput;
    @BindView(R.id.activity_register_pwd_input)
    EditText pwdInput;
    @BindView(R.id.activity_register_phone_input_delete)
    View phoneDelete;
    @BindView(R.id.activity_register_load_verify_code_btn)
    Button requestVerifyBtn;
    @BindView(R.id.activity_register_pwd_input_eye)
    ImageView pwdEyeImg;
    @BindView(R.id.activity_register_commit_btn)
    Button registerBtn;

    /**
     * Flipped on each eye tap; while false, the next tap reveals the password.
     */
    private boolean isShowPassword = false;
    /**
     * Non-null only while a countdown runs; changeRegisterBtnState reads it to keep the send-code
     * button disabled mid-countdown.
     */
    private CountDownTimer mCountDownTimer;

    @Override
    public int getContentViewRsId() {
        return R.layout.activity_retrieve_password;
    }

    @Override
    public void onClickDispatch(View view) {

    }

    @Override
    public void init() {

    }

    @Override
    public void initView() {
        // Both buttons start disabled while the phone field is empty; the watcher enables them
        // once a number passes the mobile check.
        registerBtn.setEnabled(false);
        requestVerifyBtn.setEnabled(false);
        phoneDelete.setVisibility(View.INVISIBLE);
        // mInputTextWatcher is set by a field initializer, so it already exists here even though
        // it is declared further down.
        phoneInput.addTextChangedListener(mInputTextWatcher);
    }

    @Override
    public void setViewsValue() {
        setupNavigationView(R.layout.view_register_title_bar, false)
                .initBaseNavigation(this)
                .setText(R.id.view_register_title_tv, "找回密码")
                .setOnClickListener(R.id.view_register_title_exit_btn, (view) -> finish());

        registerBtn.setText("找回");
    }

    @Override
    public void initListener() {

    }

    @OnClick(R.id.activity_register_load_verify_code_btn)
    void requestVerifyCode() {
        String phone = phoneInput.getText().toString();

        // The number is checked again on tap, so an invalid number gets a toast and no request is
        // sent.
        if (!CheckUtils.checkPhomeNumberFormat(phone)) {
            ToastUtils.show(R.string.toast_check_phone_number_fail);
            return;
        }

        // The button is disabled and the countdown started before the request, so repeated taps
        // cannot send again while the presenter works; a failed request is undone in
        // requestVerifyCodeCallback.
        requestVerifyBtn.setEnabled(false);
        startCounter();
        getPresenter().requestVerifyCode(phone);
    }

    @OnClick(R.id.activity_register_commit_btn)
    void register() {
        String phone = phoneInput.getText().toString();
        String verifycode = verifyCodeInput.getText().toString();
        String  password = pwdInput.getText().toString();

        // The checks run in the order phone, password, code, and only the first one that fails
        // shows its toast before returning.
        if (!CheckUtils.checkPhomeNumberFormat(phone)) {
            ToastUtils.show(R.string.toast_check_phone_number_fail);
            return;
        }
        if (!CheckUtils.checkPwdFormat(password, 6, 16)) {
            ToastUtils.show(R.string.toast_check_password_fail);
            return;
        }
        if (!CheckUtils.checkVerifyCodeFormat(verifycode)) {
            ToastUtils.show(R.string.toast_check_verify_code_fail);
            return;
        }
        getPresenter().retrievePsdPassword(phone, verifycode, password, 1);

    }

    @OnClick(R.id.activity_register_phone_input_delete)
    void clearPhoneInput() {
        phoneInput.setText("");
    }

    @OnClick(R.id.activity_register_pwd_input_eye)
    void changePwdInputState() {
        changePwdInputShowLogic();
    }

    private void startCounter() {
        // Cancelling any earlier timer first keeps two countdowns from writing to the same button.
        cancelCounter();

        mCountDownTimer = new CountDownTimer(REQUEST_VERIFY_CODE_DURATION, REQUEST_VERIFY_CODE_INTERVAL) {

            @Override
            public void onTick(long l) {
                // l is the milliseconds left, and integer division gives whole seconds, so 42500
                // ms shows as 42s.
                requestVerifyBtn.setText(l / REQUEST_VERIFY_CODE_INTERVAL + "s");
            }

            @Override
            public void onFinish() {
                requestVerifyBtn.setText(R.string.login_mobile_verifycode_btn);
                // Clearing the field lets changeRegisterBtnState enable the send-code button again
                // on the next text change.
                mCountDownTimer = null;
                requestVerifyBtn.setEnabled(true);
            }
        };

        mCountDownTimer.start();
    }

    private void cancelCounter() {
        if (mCountDownTimer != null) {
            mCountDownTimer.cancel();
            mCountDownTimer = null;
        }
    }

    @Override
    protected void onDestroy() {
        // Stops the timer so that no tick or finish callback updates the views of a destroyed
        // activity.
        cancelCounter();
        super.onDestroy();
    }

    private void changePwdInputShowLogic() {
        if (isShowPassword) {
            isShowPassword = false;
            pwdEyeImg.setImageResource(R.drawable.login_btn_nosee);
            pwdInput.setTransformationMethod(PasswordTransformationMethod.getInstance());
        } else {
            isShowPassword = true;
            pwdEyeImg.setImageResource(R.drawable.login_btn_see);
            pwdInput.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
        }

        // Places the cursor at the end of the text after the transformation changes.
        pwdInput.setSelection(0);
        pwdInput.setSelection(pwdInput.getText().length());
    }

    private TextWatcher mInputTextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            // onTextChanged passes the whole current text, not only the edited span, so the button
            // and icon state is recomputed from scratch on every keystroke.
            changeRegisterBtnState(charSequence.toString());
        }

        @Override
        public void afterTextChanged(Editable editable) {

        }
    };

    private void changeRegisterBtnState(String phone) {
        if (!TextUtils.isEmpty(phone)) {
            phoneDelete.setVisibility(View.VISIBLE);
        } else {
            phoneDelete.setVisibility(View.INVISIBLE);
        }

        if (RegexUtils.isMobileSimple(phone)) {
            registerBtn.setEnabled(true);
            // A valid number re-enables send-code only when no countdown is running.
            requestVerifyBtn.setEnabled(mCountDownTimer == null);
        } else {
            requestVerifyBtn.setEnabled(false);
            registerBtn.setEnabled(false);
        }
    }

    @Override
    public void requestVerifyCodeCallback(boolean suc) {
        // Only a failure needs handling: on success the countdown keeps running, and onFinish
        // restores the button.
        if (!suc) {
            cancelCounter();
            requestVerifyBtn.setText(R.string.login_mobile_verifycode_btn);
            requestVerifyBtn.setEnabled(true);
        }
    }

    @Override
    public void retrievePsdCallback(LoginBean data) {
        finish();
    }
}
