/*
 * Registers an account from a phone number, an SMS verification code and a password, then stores
 * the returned token and opens BusinessBasicActivity. Typing in the phone field drives the UI: a
 * watcher shows the clear icon and enables the register and code buttons only for a phone-like
 * number. Requesting a code validates the number, disables the button and starts a 60-second
 * countdown before the presenter call. The countdown timer field is what tells the watcher whether
 * the code button may be re-enabled. setViewsValue also asks the presenter for the agreement
 * links, which do nothing until getAgreementCallback fills them.
 */
package com.obvora.small.android.ui.register;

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
import com.obvora.small.android.data.bean.AuthAgreementResp;
import com.obvora.small.android.data.bean.user.RegisterBean;
import com.obvora.small.android.ui.base.BaseLuckActivity;
import com.obvora.small.android.ui.business.basic.BusinessBasicActivity;
import com.obvora.small.android.ui.html.HtmlAct;
import com.obvora.small.android.ui.register.logic.IRregisterContract;
import com.obvora.small.android.ui.register.logic.RegisterPresenter;
import com.obvora.small.android.util.CheckUtils;
import com.obvora.small.android.util.ToastUtils;
import com.obvora.small.android.util.UserInfoManager;
import com.lib.baseui.ui.mvp.Presenter;
import com.lib.utils.activity.ActivityUtils;

@Presenter(RegisterPresenter.class)
public class RegisterActivity extends BaseLuckActivity<IRregisterContract.IRegisterPresenter> implements IRregisterContract.IRegisterView {
    /**
     * Countdown length and tick step in milliseconds: 60000 / 1000 gives one label update per
     * second for a minute.
     */
    static final int REQUEST_VERIFY_CODE_DURATION = 60000;
    static final int REQUEST_VERIFY_CODE_INTERVAL = 1000;
    @BindView(R.id.activity_register_load_verify_code_btn)
    Button requestVerifyBtn;
    @BindView(R.id.activity_register_phone_input)
    EditText phoneInput;
    @BindView(R.id.activity_register_verify_code_input)
    EditText verifyCodeInput;
    @BindView(R.id.activity_register_pwd_input)
    EditText pwdInput;
    @BindView(R.id.activity_register_phone_input_delete)
    View phoneDelete;
    @BindView(R.id.activity_register_commit_btn)
    Button registerBtn;
    @BindView(R.id.activity_register_pwd_input_eye)
    ImageView pwdEyeImg;
    private String agreementUrl;
    private String privacyPolicyUrl;
    private boolean isShowPassword = false;
    private CountDownTimer mCountDownTimer;
    /**
     * Attached only to phoneInput, so edits to the code or password fields never change the button
     * state; each change passes the whole current phone text.
     */
    private TextWatcher mInputTextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

            changeRegisterBtnState(s.toString());
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };

    @Override
    public int getContentViewRsId() {
        return R.layout.activity_register;
    }

    @Override
    public void init() {

    }

    @Override
    public void onClickDispatch(View v) {

    }

    @Override
    public void initView() {
        // Both buttons start disabled and the clear icon starts hidden, matching what
        // changeRegisterBtnState sets for an empty phone field.
        registerBtn.setEnabled(false);
        requestVerifyBtn.setEnabled(false);
        phoneDelete.setVisibility(View.INVISIBLE);
        phoneInput.addTextChangedListener(mInputTextWatcher);
    }

    @Override
    public void initListener() {

    }

    @Override
    public void setViewsValue() {
        setupNavigationView(R.layout.view_register_title_bar, false).initBaseNavigation(this).setOnClickListener(R.id.view_register_title_exit_btn, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Agreement links are requested once per screen setup; without a presenter they stay null
        // and the two text links do nothing.
        if (getPresenter() != null) {
            getPresenter().getAgreement();
        }

    }

    @OnClick(R.id.activity_register_load_verify_code_btn)
    void requestVerifyCode() {
        String phoneNum = phoneInput.getText().toString();
        if (!CheckUtils.checkPhomeNumberFormat(phoneNum)) {
            ToastUtils.show(R.string.toast_check_phone_number_fail);
            return;
        }
        // The button is disabled and the counter started before the network call, so a second tap
        // cannot send another request; requestVerifyCodeCallBack undoes both on failure.
        requestVerifyBtn.setEnabled(false);
        startCounter();
        getPresenter().requestVerifyCode(phoneNum);
    }

    @OnClick(R.id.activity_register_commit_btn)
    void register() {
        String phoneNum = phoneInput.getText().toString();
        String verifyCode = verifyCodeInput.getText().toString();
        String pwd = pwdInput.getText().toString();
        if (!CheckUtils.checkPhomeNumberFormat(phoneNum)) {
            ToastUtils.show(R.string.toast_check_phone_number_fail);
            return;
        }
        // Checks run in the order phone, password, code, and only the first failing check shows
        // its toast. The password length must lie within the 6 and 16 bounds passed here.
        if (!CheckUtils.checkPwdFormat(pwd, 6, 16)) {
            ToastUtils.show("密码范围为6-16位");
            return;
        }
        if (!CheckUtils.checkVerifyCodeFormat(verifyCode)) {
            ToastUtils.show(R.string.toast_check_verify_code_fail);
            return;
        }
        getPresenter().requestRegister(phoneNum, pwd, verifyCode);
    }

    @OnClick(R.id.activity_register_phone_input_delete)
    void clearPhoneInput() {
        phoneInput.setText("");
    }

    @OnClick(R.id.activity_register_pwd_input_eye)
    void changePwdInputState() {
        changePwdInputShowLogic();
    }

    @Override
    public void requestVerifyCodeCallBack(boolean success) {
        // Success leaves the countdown running; only a failure stops it early and restores the
        // button text and enabled state.
        if (!success) {
            cancelCounter();
            requestVerifyBtn.setText(R.string.login_mobile_verifycode_btn);
            requestVerifyBtn.setEnabled(true);
        }
    }

    @Override
    public void registerCallBack(RegisterBean item) {
        // A null bean is ignored without a message, which leaves the user on this screen.
        if (item != null) {
            UserInfoManager.saveToken(item.getToken());
            ActivityUtils.launchActivity(this, BusinessBasicActivity.class);
            finish();
        }
    }

    private void startCounter() {
        // Any earlier timer is cancelled first, so two countdowns never write to the button at
        // once.
        cancelCounter();
        mCountDownTimer = new CountDownTimer(REQUEST_VERIFY_CODE_DURATION, REQUEST_VERIFY_CODE_INTERVAL) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Shows whole seconds left by integer division; for example, 42350 ms shows 42s.
                requestVerifyBtn.setText((millisUntilFinished / 1000) + "s");
            }

            @Override
            public void onFinish() {
                requestVerifyBtn.setText(R.string.login_mobile_verifycode_btn);
                // Nulled here so that changeRegisterBtnState, which enables the code button only
                // while the timer is null, works again after the countdown ends.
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
        // Stops the countdown so that its callbacks no longer touch the button once the activity
        // is destroyed.
        cancelCounter();
        super.onDestroy();
    }

    /**
     * Toggles between masked and plain password text and swaps the eye icon to match;
     * isShowPassword holds the current mode.
     */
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
        // Together these two calls leave the caret at the end of the text after the display mode
        // switches.
        pwdInput.setSelection(0);
        pwdInput.setSelection(pwdInput.getText().length());
    }

    private void changeRegisterBtnState(String phone) {
        // An empty field hides the clear icon with INVISIBLE, so the icon keeps its space in the
        // layout.
        if (!TextUtils.isEmpty(phone)) {
            phoneDelete.setVisibility(View.VISIBLE);
        } else {
            phoneDelete.setVisibility(View.INVISIBLE);
        }
        // Both buttons are enabled when the phone text matches; the code button only once no
        // countdown is running.
        if (RegexUtils.isMobileSimple(phone)) {
            registerBtn.setEnabled(true);
            requestVerifyBtn.setEnabled(mCountDownTimer == null);
        } else {
            requestVerifyBtn.setEnabled(false);
            registerBtn.setEnabled(false);
        }
    }

    @Override
    public void getAgreementCallback(AuthAgreementResp item) {
        if (item == null) {
            return;
        }
        // The privacy policy URL is taken from getSecret; both fields are read later by
        // onViewClicked.
        agreementUrl = item.getUser_service_url();
        privacyPolicyUrl = item.getSecret();
    }

    @OnClick({R.id.tv_agreement, R.id.tv_privacy_policy})
    public void onViewClicked(View view) {
        // Both links share this handler. A link whose URL is still empty, because
        // getAgreementCallback has not run or returned nothing, does nothing when tapped.
        switch (view.getId()) {
            case R.id.tv_agreement:
                if (TextUtils.isEmpty(agreementUrl)) {
                    return;
                }
                HtmlAct.show(mContext, "商户服务条款", agreementUrl);
                break;
            case R.id.tv_privacy_policy:
                if (TextUtils.isEmpty(privacyPolicyUrl)) {
                    return;
                }
                HtmlAct.show(mContext, "隐私政策", privacyPolicyUrl);
                break;
        }
    }
}
