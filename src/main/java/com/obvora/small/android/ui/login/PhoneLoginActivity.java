/*
 * Phone-number login screen with three routes: SMS code, WeChat authorisation and a register link
 * in the title bar. The verify-code button validates the number, locks itself behind a 60-second
 * countdown and asks the presenter for a code; loadVerifyCodeCallback unlocks it early on failure.
 * The login button is enabled only while the number passes a simple mobile regex, and on click the
 * number and code are checked again before the presenter logs in. Presenter callbacks either save
 * the token and post LoginSuccessEvent, or open BindPhoneActivity for a WeChat account, and a
 * RESULT_OK from the register or bind-phone screen closes this one.
 */
package com.obvora.small.android.ui.login;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.RegexUtils;
import com.obvora.small.android.R;
import com.obvora.small.android.data.bean.user.LoginBean;
import com.obvora.small.android.data.bean.user.WechatLoginBean;
import com.obvora.small.android.data.event.LoginSuccessEvent;
import com.obvora.small.android.ui.base.BaseLuckActivity;
import com.obvora.small.android.ui.login.logic.ILoginContract;
import com.obvora.small.android.ui.login.logic.presenter.LoginPresenter;
import com.obvora.small.android.ui.register.RegisterActivity;
import com.obvora.small.android.util.CheckUtils;
import com.obvora.small.android.util.ToastUtils;
import com.obvora.small.android.util.UserInfoManager;
import com.lib.baseui.ui.mvp.Presenter;
import com.lib.umeng.ShareOrAuthManager;
import com.lib.utils.activity.ActivityUtils;
import com.lib.utils.device.KeyboardUtils;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.Map;

import org.greenrobot.eventbus.EventBus;

@Presenter(LoginPresenter.class)
public class PhoneLoginActivity extends BaseLuckActivity<ILoginContract.ILoginPresenter> implements ILoginContract.ILoginView {
    /**
     * Request codes matched in onActivityResult; the register screen is launched with the literal
     * 1001 and the bind-phone screen with 1002.
     */
    private static final int REQUEST_LAUNCHER_BIND_PHONE_CODE = 1002;
    private static final int REQUEST_LAUNCHER_PSD_LOGIN_CODE = 1001;
    @BindView(R.id.input_mobile_et)
    EditText mInputMobileEt;
    @BindView(R.id.input_verify_code_et)
    EditText mInputVerifyCodeEt;
    @BindView(R.id.load_verify_code_btn)
    Button mLoadVerifyCodeBtn;
    @BindView(R.id.login_btn)
    Button mLoginBtn;
    @BindView(R.id.login_by_wechat_btn)
    ImageButton mLoginByWechatBtn;
    /**
     * The running countdown, or null when none runs; startCounter and cancelCounter keep at most
     * one alive.
     */
    private CountDownTimer mCountDownTimer;

    @OnClick({R.id.load_verify_code_btn, R.id.login_btn, R.id.login_by_wechat_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.load_verify_code_btn:
                String phone;
                synchronized (mLoadVerifyCodeBtn) {
                    phone = mInputMobileEt.getText().toString();
                    // An invalid number shows a toast and returns, leaving the button enabled and
                    // no countdown started.
                    if (CheckUtils.checkPhomeNumberFormat(phone)) {
                        // While the countdown runs the button stays disabled, so a repeat tap
                        // sends no second request; the countdown starts before the request so the
                        // lock is already in place while the presenter works.
                        if (mLoadVerifyCodeBtn.isEnabled()) {
                            mLoadVerifyCodeBtn.setEnabled(false);
                            startCounter();
                            mInputVerifyCodeEt.requestFocus();
                            KeyboardUtils.showIMM(mContext);
                            getPresenter().loadVerifyCode(phone);
                        }
                    } else {
                        ToastUtils.show(R.string.toast_check_phone_number_fail);
                        return;
                    }
                }
                break;
            case R.id.login_btn:
                // A disabled button, meaning the last text change failed the regex in
                // updateBtnState, ends the click without a message.
                if (mLoginBtn.isEnabled()) {
                    phone = mInputMobileEt.getText().toString();
                    String verifyCode = mInputVerifyCodeEt.getText().toString();
                    // Checked in order: number format via CheckUtils, then a non-empty code; the
                    // first failure shows its own toast and stops before the presenter is called.
                    if (!CheckUtils.checkPhomeNumberFormat(phone)) {
                        ToastUtils.show(R.string.toast_check_phone_number_fail);
                        return;
                    } else if (TextUtils.isEmpty(verifyCode)) {
                        ToastUtils.show(R.string.toast_check_verify_code_fail);
                        return;
                    } else {
                        getPresenter().login(phone, verifyCode);
                        return;
                    }
                }
                return;
            case R.id.login_by_wechat_btn:
                ShareOrAuthManager.getInstance().auth(this, SHARE_MEDIA.WEIXIN, new UMAuthListener() {
                    public void onStart(SHARE_MEDIA shareMedia) {
                    }

                    public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
                        // Only a completed authorisation reaches the presenter, carrying the
                        // "code" entry of the returned map; start, error and cancel do nothing.
                        getPresenter().loadByWechat(data.get("code"));
                    }

                    public void onError(SHARE_MEDIA platform, int action, Throwable t) {
                    }

                    public void onCancel(SHARE_MEDIA platform, int action) {
                    }
                });
                return;
            default:
                return;
        }
    }

    /**
     * Called on every text change of the mobile field, so the login button tracks the current
     * input; any text the regex rejects, including an empty field, disables it.
     */
    private void updateBtnState() {
        if (RegexUtils.isMobileSimple(mInputMobileEt.getText().toString())) {
            mLoginBtn.setEnabled(true);
        } else {
            mLoginBtn.setEnabled(false);
        }
    }

    /**
     * Counts down 60000 ms in 1000 ms steps; each tick shows whole seconds left, so 42300 ms
     * remaining reads "42s". onFinish restores the label and re-enables the button. Any earlier
     * timer is cancelled first so two timers never write to the same button.
     */
    private void startCounter() {
        cancelCounter();
        mCountDownTimer = new CountDownTimer(60000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                PhoneLoginActivity.this.mLoadVerifyCodeBtn.setText((millisUntilFinished / 1000) + "s");
            }

            public void onFinish() {
                mLoadVerifyCodeBtn.setText(R.string.login_mobile_verifycode_btn);
                mLoadVerifyCodeBtn.setEnabled(true);
            }
        };
        mCountDownTimer.start();
    }

    /**
     * The null check lets this run when no timer exists, as from onDestroy or after a failed code
     * request already cancelled it.
     */
    private void cancelCounter() {
        if (mCountDownTimer != null) {
            mCountDownTimer.cancel();
            mCountDownTimer = null;
        }
    }

    @Override
    protected void onDestroy() {
        // Stopping the timer before teardown keeps it from ticking against the views of a
        // destroyed activity.
        cancelCounter();
        super.onDestroy();
    }

    public int getContentViewRsId() {
        return R.layout.activity_login_by_phone;
    }

    public void init() {
    }

    public void initView() {
    }

    public void setViewsValue() {
        setupNavigationView(R.layout.view_login_phone_title_bar, false).initBaseNavigation(this).setOnClickListener(R.id.txt_right_btn, new View.OnClickListener() {
            public void onClick(View v) {
                ActivityUtils.launchActivityForResult(PhoneLoginActivity.this, RegisterActivity.class, 1001, null);
            }
        });
    }

    /**
     * mInputTextWatcher is a field initializer, so it is assigned during construction and is
     * already non-null when this runs.
     */
    public void initListener() {
        mInputMobileEt.addTextChangedListener(mInputTextWatcher);
    }

    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // RESULT_OK from either the register screen (1001) or the bind-phone screen (1002) ends
        // this activity; any other result leaves it open.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 1001:
                    finish();
                    return;
                case REQUEST_LAUNCHER_BIND_PHONE_CODE:
                    finish();
                    return;
                default:
                    return;
            }
        }
    }

    public void onClickDispatch(View v) {
    }

    public void loadVerifyCodeCallback(boolean isSuccess) {
        // On failure the countdown is stopped and the button restored at once rather than after 60
        // seconds; on success the countdown keeps running.
        if (!isSuccess) {
            cancelCounter();
            mLoadVerifyCodeBtn.setText(R.string.login_mobile_verifycode_btn);
            mLoadVerifyCodeBtn.setEnabled(true);
        }
    }

    public void loginSuccess(LoginBean bean) {
        // A null bean counts as a failed login and only shows a toast; otherwise the token is
        // stored before the event is posted and the screen closes.
        if (bean != null) {
            UserInfoManager.saveToken(bean.getToken());
            EventBus.getDefault().post(new LoginSuccessEvent());
            finish();
            return;
        }
        ToastUtils.show(R.string.toast_login_fail);
    }

    public void wechatLoginSuccess(WechatLoginBean bean) {
        Bundle bundle = new Bundle();
        // The WeChat account id is passed to BindPhoneActivity under "key_string"; a RESULT_OK
        // from it then finishes this screen in onActivityResult.
        bundle.putString("key_string", bean.getId());
        ActivityUtils.launchActivityForResult(this, BindPhoneActivity.class, REQUEST_LAUNCHER_BIND_PHONE_CODE, bundle);
    }

    private TextWatcher mInputTextWatcher = new TextWatcher() {
        public void afterTextChanged(Editable s) {
        }

        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        public void onTextChanged(CharSequence s, int start, int before, int count) {
            PhoneLoginActivity.this.updateBtnState();
        }
    };
}
