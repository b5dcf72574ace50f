/*
 * Login screen that signs a business user or a salesman in by phone with either a verification
 * code or a password. Three text fields share one watcher that recomputes the enabled state of the
 * login and code buttons, and that state also depends on loginByPwd and on whether the resend
 * countdown is running. Tapping login validates the inputs and calls the presenter, whose
 * loginCallback saves the token and phone and routes to the next screen by loginMod and the
 * returned flags. The screen starts in verification-code mode; picking either user type switches
 * to password mode.
 */
package com.obvora.small.android.ui.glogin;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;

import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.RegexUtils;
import com.obvora.small.android.R;
import com.obvora.small.android.data.bean.user.LoginBean;
import com.obvora.small.android.data.bean.user.UserInfoBean;
import com.obvora.small.android.ui.base.BaseLuckActivity;
import com.obvora.small.android.ui.business.basic.BusinessBasicActivity;
import com.obvora.small.android.ui.business.verify.BusinessVerifyActivity;
import com.obvora.small.android.ui.glogin.logic.ILoginContact;
import com.obvora.small.android.ui.glogin.logic.LoginPresenter;
import com.obvora.small.android.ui.main.MainActivity;
import com.obvora.small.android.ui.register.RegisterActivity;
import com.obvora.small.android.ui.salesman.SalesManActivity;
import com.obvora.small.android.util.CheckUtils;
import com.obvora.small.android.util.ToastUtils;
import com.obvora.small.android.util.UserInfoManager;
import com.lib.baseui.ui.mvp.Presenter;
import com.lib.utils.activity.ActivityUtils;

@Presenter(LoginPresenter.class)
public class LoginActivity extends BaseLuckActivity<ILoginContact.ILoginPresenter> implements ILoginContact.ILoginView {

    /**
     * One minute in milliseconds: how long the code button stays locked after a request.
     */
    static final int REQUEST_VERIFY_CODE_DURATION = 1 * 60 * 1000;
    /**
     * Tick period; onTick divides the remaining milliseconds by 1000, so the label counts down in
     * whole seconds, e.g. 45000 ms left shows 45s.
     */
    static final int REQUEST_VERIFY_CODE_INTERVAL = 1 * 1000;


    @BindView(R.id.activity_login_load_verify_code_btn)
    Button requestVerifyBtn;

    @BindView(R.id.activity_login_phone_input)
    EditText phoneInput;

    @BindView(R.id.activity_login_verify_code_input)
    EditText verifyCodeInput;

    @BindView(R.id.activity_login_commit_btn)
    Button loginBtn;

    @BindView(R.id.activity_login_phone_input_delete)
    View phoneDelete;

    @BindView(R.id.activity_login_verify_code_input_lay)
    View verifyCodeLay;

    @BindView(R.id.activity_login_pwd_input)
    EditText pwdInput;
    @BindView(R.id.activity_login_pwd_input_lay)
    View pwdLay;

    @BindView(R.id.activity_login_type)
    TextView loginType;

    @BindView(R.id.activity_login_forget_pwd)
    View forgetPwd;

    @BindView(R.id.activity_login_user_type_business)
    RadioButton userTypeBusiness;

    @BindView(R.id.activity_login_user_type_salesman)
    RadioButton userTypeSalesman;

    /**
     * False means verification-code mode; changeLoginMod is the only place that changes it.
     */
    private boolean loginByPwd = false;
    /**
     * Starts false, so the first eye tap shows the password as plain text.
     */
    private boolean isShowPassword = false;


    private int loginMod = 1; //1商家  2业务员

    /**
     * Non-null exactly while a countdown runs; updateBtnState reads it to keep the code button
     * disabled, and onFinish and cancelCounter reset it to null.
     */
    private CountDownTimer mCountDownTimer;

    @BindView(R.id.activity_login_pwd_input_eye)
    ImageView pwdEyeImg;

    /**
     * Shared by all three inputs, so every edit in any of them recomputes the button states
     * through updateBtnState.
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

    /**
     * Login is enabled only for a phone that passes isMobileSimple plus a non-empty field for the
     * current mode. The field of the other mode is ignored. The verify-code button depends on the
     * phone alone, once no countdown is running.
     */
    private void updateBtnState() {
        String phone = phoneInput.getText().toString();
        if (!TextUtils.isEmpty(phone)) {
            phoneDelete.setVisibility(View.VISIBLE);
        } else {
            phoneDelete.setVisibility(View.INVISIBLE);
        }
        String verifyCode = verifyCodeInput.getText().toString();
        String pwd = pwdInput.getText().toString();
        if (RegexUtils.isMobileSimple(phone)) {
            if (loginByPwd && !TextUtils.isEmpty(pwd)) {
                loginBtn.setEnabled(true);
            } else if (!loginByPwd && !TextUtils.isEmpty(verifyCode)) {
                loginBtn.setEnabled(true);
            } else {
                loginBtn.setEnabled(false);
            }
        } else {
            loginBtn.setEnabled(false);
        }

        // Checking the timer here stops typing from re-enabling the code button mid-countdown.
        if (RegexUtils.isMobileSimple(phone) && mCountDownTimer == null) {
            requestVerifyBtn.setEnabled(true);
        } else {
            requestVerifyBtn.setEnabled(false);
        }
    }

    /**
     * The request result is ignored; the countdown started in requestVerifyCode runs on whether or
     * not the code was sent.
     */
    @Override
    public void requestVerifyCodeCallback(boolean success) {
    }

    @Override
    public void loginCallback(LoginBean bean) {
        // A null bean leaves the screen as it is. Otherwise the token and a user info holding only
        // the typed phone are saved before any navigation, and every branch below finishes this
        // activity.
        if (bean != null) {
            UserInfoManager.saveToken(bean.getToken());
            UserInfoBean userInfoBean=new UserInfoBean();
            userInfoBean.setPhone(phoneInput.getText().toString());
            UserInfoManager.saveUserInfo(userInfoBean);
            if (loginMod== 1){
                UserInfoManager.saveUserType(UserInfoManager.UserType.USER_TYPE_BUSINESS);
                //新用户注册：new_user ：1
                if (bean.getNew_user()==1){//到基本资料页
                    ActivityUtils.launchActivity(this, BusinessBasicActivity.class);
                    finish();
                    return;
                }else  if (bean.getVerify_status()!=0){//到主页
                    ActivityUtils.launchActivity(this, MainActivity.class);
                    finish();
                    return;
                }
                // Reached only when new_user is not 1 and verify_status is 0; key_int 1 is passed
                // to BusinessVerifyActivity.
                Bundle bundle=new Bundle();
                bundle.putInt("key_int",1);
                ActivityUtils.launchActivity(this, BusinessVerifyActivity.class,bundle);
                finish();
            }else {
                // Mode 2 is stored as the payee user type and always opens the salesman screen,
                // with no check of the returned flags.
                UserInfoManager.saveUserType(UserInfoManager.UserType.USER_TYPE_PAYEE);
                ActivityUtils.launchActivity(this, SalesManActivity.class);
                finish();

            }

        }

    }

    @Override
    public int getContentViewRsId() {
        return R.layout.activity_login_g;
    }

    @Override
    public void init() {

    }

    @Override
    public void initView() {
        loginType.setText(R.string.login_mode_by_password);
        // changeLoginMod(false) overwrites the text just set with the same string and puts the
        // screen in verification-code mode; the label names the mode a tap would switch to.
        changeLoginMod(false);

        // With every field empty these match what updateBtnState has already set.
        loginBtn.setEnabled(false);
        requestVerifyBtn.setEnabled(false);
        phoneDelete.setVisibility(View.INVISIBLE);
    }

    @Override
    public void initListener() {
        // Watchers are attached here, so text set before this call does not update the buttons.
        phoneInput.addTextChangedListener(mInputTextWatcher);
        verifyCodeInput.addTextChangedListener(mInputTextWatcher);
        pwdInput.addTextChangedListener(mInputTextWatcher);
    }

    @Override
    public void setViewsValue() {
        setSwipeBack(false);//右滑消除
        // Swipe-back is off, and the title bar's right button opens registration without finishing
        // this screen.
        setupNavigationView(R.layout.view_login_title_bar, false).initBaseNavigation(this).setOnClickListener(R.id.title_login_right_btn, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityUtils.launchActivity(LoginActivity.this, RegisterActivity.class);
            }
        });
        // Posted to run 200 ms later, after this setup method has returned, to raise the keyboard
        // on the phone field.
        phoneInput.postDelayed(new Runnable() {
            @Override
            public void run() {
                KeyboardUtils.showSoftInput(phoneInput);
            }
        }, 200);
    }

    @Override
    public void onClickDispatch(View view) {

    }

    @OnCheckedChanged({R.id.activity_login_user_type_business, R.id.activity_login_user_type_salesman})
    void onRadioButtonCheckChanged(CompoundButton button, boolean checked) {
        // Events with checked false are ignored, so only the button being checked changes the
        // mode. Both types switch to password mode; the visibility lines must come after
        // changeLoginMod, which would otherwise leave forgetPwd visible for a salesman.
        if (checked) {
            switch (button.getId()) {
                case R.id.activity_login_user_type_business:
                    loginMod = 1;

                    changeLoginMod(true);
                    loginType.setVisibility(View.VISIBLE);
                    forgetPwd.setVisibility(View.VISIBLE);
                    break;

                case R.id.activity_login_user_type_salesman:
                    loginMod = 2;

                    changeLoginMod(true);
                    loginType.setVisibility(View.INVISIBLE);
                    forgetPwd.setVisibility(View.INVISIBLE);
                    break;
                default:
                    break;
            }
        }
    }

    @OnClick(R.id.activity_login_change_login_type)
    void changeLoginType() {
        // Flips between password and verification-code mode, redrawing fields and buttons through
        // changeLoginMod.
        changeLoginMod(!loginByPwd);

    }

    @OnClick(R.id.activity_login_load_verify_code_btn)
    void requestVerifyCode() {
        String phone = phoneInput.getText().toString();
        // Format is checked again with CheckUtils, separate from the RegexUtils check that enabled
        // the button. The button is locked and the countdown started before the request, so a
        // failed request still waits out the full minute.
        if (!CheckUtils.checkPhomeNumberFormat(phone)) {
            ToastUtils.show(R.string.toast_check_phone_number_fail);
            return;
        }
        requestVerifyBtn.setEnabled(false);
        startCounter();
        getPresenter().requestVerifyCode(phone);
    }

    @OnClick(R.id.activity_login_forget_pwd)
    void retrievePwd() {
        ActivityUtils.launchActivity(LoginActivity.this, RetrievePasswordActivity.class);
    }


    @OnClick(R.id.activity_login_commit_btn)
    void startLogin() {
        String phone = phoneInput.getText().toString();
        String verifyCode = verifyCodeInput.getText().toString();
        String pwd = pwdInput.getText().toString();
        if (!CheckUtils.checkPhomeNumberFormat(phone)) {
            ToastUtils.show(R.string.toast_check_phone_number_fail);
            return;
        } else if (!CheckUtils.checkPwdFormat(pwd, 6, 16) && loginByPwd) {
            ToastUtils.show(R.string.toast_check_password_fail);
            return;
        } else if (!CheckUtils.checkVerifyCodeFormat(verifyCode) && !loginByPwd) {
            ToastUtils.show(R.string.toast_check_verify_code_fail);
            return;
        }
        // loginMod is passed along unchanged, 1 for business or 2 for salesman.
        if (loginByPwd) {
            getPresenter().loginByPassword(phone, pwd, loginMod);
        } else {
            getPresenter().loginByPhone(phone, verifyCode, loginMod);

        }
    }

    @OnClick(R.id.activity_login_phone_input_delete)
    void clearPhoneInput() {
        // Clearing fires the watcher, which hides this delete button and disables both action
        // buttons.
        phoneInput.setText("");
    }

    @OnClick(R.id.activity_login_pwd_input_eye)
    void changePwdInputState() {
        changePwdInputShowLogic();
    }

    /**
     * The field is assigned before updateBtnState because that method reads it to pick which input
     * must be filled; in password mode the label offers verification code and vice versa.
     */
    private void changeLoginMod(boolean loginByPwd) {
        verifyCodeLay.setVisibility(loginByPwd ? View.GONE : View.VISIBLE);
        pwdLay.setVisibility(loginByPwd ? View.VISIBLE : View.GONE);
        forgetPwd.setVisibility(loginByPwd ? View.VISIBLE : View.INVISIBLE);
        loginType.setText(loginByPwd ? R.string.login_mode_by_verify_code : R.string.login_mode_by_password);
        this.loginByPwd = loginByPwd;
        updateBtnState();
    }

    private void startCounter() {
        // Any running timer is cancelled first so two countdowns never write the button label at
        // once.
        cancelCounter();
        mCountDownTimer = new CountDownTimer(REQUEST_VERIFY_CODE_DURATION, REQUEST_VERIFY_CODE_INTERVAL) {
            @Override
            public void onTick(long millisUntilFinished) {
                requestVerifyBtn.setText("" + (millisUntilFinished / 1000) + "s");
            }

            @Override
            public void onFinish() {
                requestVerifyBtn.setText(R.string.login_mobile_verifycode_btn);
                // Nulling the field lets later text changes enable or disable the button again
                // through updateBtnState.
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
        // Stops the timer so no tick touches the button after the activity is destroyed.
        cancelCounter();
        super.onDestroy();
    }

    /**
     * A tap with the flag true masks the text and clears the flag. A tap with it false shows plain
     * text and sets the flag.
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
        // 切换后将EditText光标置于末尾
        pwdInput.setSelection(0);
        pwdInput.setSelection(pwdInput.getText().length());
    }

    private void changeRegisterBtnState(String phone) {
        if (!TextUtils.isEmpty(phone)) {
            phoneDelete.setVisibility(View.VISIBLE);
        } else {
            phoneDelete.setVisibility(View.INVISIBLE);
        }
        if (RegexUtils.isMobileSimple(phone)) {
            loginBtn.setEnabled(true);
            requestVerifyBtn.setEnabled(true);
        } else {
            requestVerifyBtn.setEnabled(false);
            loginBtn.setEnabled(false);
        }
    }
}
