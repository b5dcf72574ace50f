/*
 * Phone-and-password sign-in screen with links to WeChat sign-in and password recovery. Login is
 * enabled while the phone passes a simple mobile check and the password is non-empty. A successful
 * login stores the token, posts LoginSuccessEvent and returns RESULT_OK. For WeChat, authorization
 * yields a code that the presenter exchanges; wechatLoginSuccess then opens BindPhoneActivity with
 * the returned id, and that screen's OK result closes this one with OK too. The title bar's right
 * button finishes the screen without setting a result.
 */
package com.obvora.small.android.ui.login;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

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
import com.obvora.small.android.util.CheckUtils;
import com.obvora.small.android.util.ToastUtils;
import com.obvora.small.android.util.UserInfoManager;
import com.lib.baseui.ui.mvp.Presenter;
import com.lib.umeng.ShareOrAuthManager;
import com.lib.utils.activity.ActivityUtils;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.Map;

import org.greenrobot.eventbus.EventBus;

@Presenter(LoginPresenter.class)
public class PasswordLoginActivity extends BaseLuckActivity<ILoginContract.ILoginPresenter> implements ILoginContract.ILoginView {

    @BindView(R.id.input_mobile_et)
    EditText mInputMobileEt;
    @BindView(R.id.input_psd_et)
    EditText mInputPsdEt;
    @BindView(R.id.login_btn)
    Button mLoginBtn;
    @BindView(R.id.login_by_wechat_btn)
    ImageButton mLoginByWechatBtn;
    @BindView(R.id.login_protocol_tv)
    TextView mLoginProtocolTv;
    @BindView(R.id.login_forgot_psd_tv)
    TextView mLoginForgotPsdTv;

    /**
     * Request code checked in onActivityResult; only this launch's OK result is acted on.
     */
    private static final int REQUEST_LAUNCHER_BIND_PHONE_CODE = 1002;
    /**
     * Request code for the forgot-password launch. onActivityResult takes no further action on
     * that result.
     */
    private static final int REQUEST_LAUNCHER_FORGOT_PSW_CODE = 1001;

    /**
     * Shared by both input fields, so typing in either recomputes the login button state.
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

    private String mPhone;

    private String mPassword;

    @Override
    public void init() {

    }

    @Override
    public int getContentViewRsId() {

        return R.layout.activity_login_by_password;
    }

    @Override
    public void initListener() {

        mInputMobileEt.addTextChangedListener(mInputTextWatcher);
        mInputPsdEt.addTextChangedListener(mInputTextWatcher);
    }

    @Override
    public void initView() {

    }

    @Override
    public void setViewsValue() {

        // The right button is labelled "一键登录" and just finishes this screen, setting no result.
        setupNavigationView(R.layout.view_login_phone_title_bar, false)
                .initBaseNavigation(PasswordLoginActivity.this)
                .setText(R.id.txt_right_btn, "一键登录")
                .setOnClickListener(R.id.txt_right_btn, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                });
    }

    @Override
    public void onClickDispatch(View v) {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        super.onActivityResult(requestCode, resultCode, data);
        // A phone bound after the WeChat sign-in closes this screen as a password login does.
        if (requestCode == REQUEST_LAUNCHER_BIND_PHONE_CODE && resultCode == Activity.RESULT_OK) {
            setResult(Activity.RESULT_OK);
            finish();
        }
    }

    @OnClick({R.id.login_btn, R.id.login_by_wechat_btn, R.id.login_forgot_psd_tv})
    public void onViewClicked(View view) {

        switch (view.getId()) {
            case R.id.login_btn:

                // Returns early if the button is disabled, then rechecks the phone format with
                // CheckUtils and the password for emptiness before calling the presenter.
                if (!mLoginBtn.isEnabled()) {
                    return;
                }

                String userName = mInputMobileEt.getText().toString();
                String password = mInputPsdEt.getText().toString();

                if (!CheckUtils.checkPhomeNumberFormat(userName)) {
                    ToastUtils.show(R.string.toast_check_phone_number_fail);
                    return;
                }

                if (TextUtils.isEmpty(password)) {
                    ToastUtils.show(R.string.toast_check_verify_code_fail);
                    return;
                }

                getPresenter().loginByPassword(userName, password);

                break;

            case R.id.login_by_wechat_btn:

                // Only onComplete acts. It passes the "code" entry of the auth result to the
                // presenter, while errors and cancels are silently ignored.
                ShareOrAuthManager.getInstance().auth(this, SHARE_MEDIA.WEIXIN, new UMAuthListener() {
                    public void onStart(SHARE_MEDIA shareMedia) {
                    }

                    public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
                        getPresenter().loadByWechat(data.get("code"));
                    }

                    public void onError(SHARE_MEDIA platform, int action, Throwable t) {
                    }

                    public void onCancel(SHARE_MEDIA platform, int action) {
                    }
                });
                break;

            case R.id.login_forgot_psd_tv:

                // Opens password recovery; the recovery screen finishes itself once a new password
                // is set.
                ActivityUtils.launchActivityForResult(this, ForgotPasswordActivity.class, REQUEST_LAUNCHER_FORGOT_PSW_CODE, null);
                break;
        }
    }

    /**
     * Needs both a mobile-looking phone and any non-empty password. For example, "13800000000"
     * with an empty password leaves the button disabled.
     */
    private void updateBtnState() {

        if (RegexUtils.isMobileSimple(mInputMobileEt.getText().toString())
                && !TextUtils.isEmpty(mInputPsdEt.getText().toString())) {
            mLoginBtn.setEnabled(true);
        } else {
            mLoginBtn.setEnabled(false);
        }

    }

    /**
     * Left empty because this screen never requests a verification code.
     */
    @Override
    public void loadVerifyCodeCallback(boolean isSuccess) {

    }

    /**
     * Hands the WeChat id to the bind-phone screen. Token saving and the success event happen
     * there, not here.
     */
    @Override
    public void wechatLoginSuccess(WechatLoginBean data) {
        Bundle bundle = new Bundle();
        // The bind-phone screen receives the WeChat id under "key_string".
        bundle.putString("key_string", data.getId());
        ActivityUtils.launchActivityForResult(this, BindPhoneActivity.class, REQUEST_LAUNCHER_BIND_PHONE_CODE, bundle);
    }

    @Override
    public void loginSuccess(LoginBean data) {

        // A null result is treated as a failed login, and the screen stays open.
        if (data != null) {
            UserInfoManager.saveToken(data.getToken());
            EventBus.getDefault().post(new LoginSuccessEvent());
            setResult(Activity.RESULT_OK);
            finish();
        } else {
            ToastUtils.show(R.string.toast_login_fail);
        }
    }
}
