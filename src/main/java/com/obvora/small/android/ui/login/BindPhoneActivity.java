/*
 * Binds a phone number to an account id handed in by the caller. The user types a phone number,
 * asks for a verification code, then submits phone, code and id to the presenter. A text watcher
 * enables the submit button while the phone field looks like a mobile number. Asking for a code
 * disables the code button and starts a 60-second countdown that re-enables it, and a failed code
 * request ends the countdown early. A successful bind stores the returned token, posts
 * LoginSuccessEvent, returns RESULT_OK and closes the screen.
 */
package com.obvora.small.android.ui.login;

import android.app.Activity;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.RegexUtils;
import com.obvora.small.android.R;
import com.obvora.small.android.data.bean.user.LoginBean;
import com.obvora.small.android.data.event.LoginSuccessEvent;
import com.obvora.small.android.ui.base.BaseLuckActivity;
import com.obvora.small.android.ui.login.logic.IWechatBindPhoneContract;
import com.obvora.small.android.ui.login.logic.presenter.WechatBindPhonePresenter;
import com.obvora.small.android.util.CheckUtils;
import com.obvora.small.android.util.ToastUtils;
import com.obvora.small.android.util.UserInfoManager;
import com.lib.baseui.ui.mvp.Presenter;
import com.lib.utils.device.KeyboardUtils;

import org.greenrobot.eventbus.EventBus;

@Presenter(WechatBindPhonePresenter.class)
public class BindPhoneActivity extends BaseLuckActivity<IWechatBindPhoneContract.IPresenter> implements IWechatBindPhoneContract.IView {

    @BindView(R.id.input_mobile_et)
    EditText mInputMobileEt;
    @BindView(R.id.input_verify_code_et)
    EditText mInputVerifyCodeEt;
    @BindView(R.id.load_verify_code_btn)
    Button mLoadVerifyCodeBtn;
    @BindView(R.id.login_btn)
    Button mLoginBtn;
    @BindView(R.id.login_protocol_tv)
    TextView mLoginProtocolTv;

    /**
     * Read from the "key_string" intent extra in init and passed unchanged to bindPhone; stays
     * null when the launching intent carries no such extra.
     */
    private String mUserId;

   /**
    * Only the phone field gets this watcher, so the verification code field never changes whether
    * the submit button is enabled.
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

        mUserId = getIntent().getStringExtra("key_string");
    }

    @Override
    public int getContentViewRsId() {

        return R.layout.activity_login_bind_phone;
    }

    @Override
    public void initListener() {

        mInputMobileEt.addTextChangedListener(mInputTextWatcher);
    }

    @Override
    public void initView() {

    }

    @Override
    public void setViewsValue() {

        // Uses the phone title-bar layout and hides its right-hand button, which this screen gives
        // no action.
        setupNavigationView(R.layout.view_login_phone_title_bar, false)
                .initBaseNavigation(BindPhoneActivity.this)
                .setViewVisible(R.id.txt_right_btn, View.INVISIBLE);
    }

    @Override
    public void onClickDispatch(View v) {

    }

    @OnClick({R.id.load_verify_code_btn, R.id.login_btn})
    public void onViewClicked(View view) {

        switch (view.getId()) {
            case R.id.load_verify_code_btn:

                // The phone format is checked before the enabled test, so an invalid number still
                // shows the toast while a countdown runs. The button is disabled and the countdown
                // started before the request goes out, so a second tap during the countdown
                // returns at the enabled check.
                synchronized (mLoadVerifyCodeBtn) {

                    String userName = mInputMobileEt.getText().toString();

                    if (!CheckUtils.checkPhomeNumberFormat(userName)) {
                        ToastUtils.show(R.string.toast_check_phone_number_fail);
                        return;
                    }

                    if (!mLoadVerifyCodeBtn.isEnabled()) {
                        return;
                    }

                    mLoadVerifyCodeBtn.setEnabled(false);
                    startCounter();

                    mInputVerifyCodeEt.requestFocus();
                    KeyboardUtils.showIMM(mContext);

                    // The outcome of this request arrives later through loadVerifyCodeCallback.
                    getPresenter().loadVerifyCode(userName);
                }
                break;

            case R.id.login_btn:

                // The enabled state reflects only the phone field, so the code is tested for
                // emptiness separately below before anything is sent.
                if (!mLoginBtn.isEnabled()) {
                    return;
                }

                String userName = mInputMobileEt.getText().toString();
                String verifyCode = mInputVerifyCodeEt.getText().toString();

                if (!CheckUtils.checkPhomeNumberFormat(userName)) {
                    ToastUtils.show(R.string.toast_check_phone_number_fail);
                    return;
                }

                if (TextUtils.isEmpty(verifyCode)) {
                    ToastUtils.show(R.string.toast_check_verify_code_fail);
                    return;
                }

                getPresenter().bindPhone(userName, verifyCode, mUserId);
                break;
        }

    }

    /**
     * Uses RegexUtils.isMobileSimple for live feedback only; the click handler still runs
     * CheckUtils.checkPhomeNumberFormat before sending anything.
     */
    private void updateBtnState() {

        if (RegexUtils.isMobileSimple(mInputMobileEt.getText().toString())) {
            mLoginBtn.setEnabled(true);
        } else {
            mLoginBtn.setEnabled(false);
        }

    }

    /**
     * Held so the countdown can be cancelled; startCounter cancels the previous one first, so at
     * most one timer drives the button.
     */
    private CountDownTimer mCountDownTimer;
    private void startCounter() {


        cancelCounter();

        // Runs 60000 ms with a tick every 1000 ms. The label uses integer division, so 59,800 ms
        // left shows "59s".
        mCountDownTimer = new CountDownTimer(60000, 1000) {
            public void onTick(long millisUntilFinished) {

                mLoadVerifyCodeBtn.setText(millisUntilFinished / 1000 + "s");
            }

            // When the countdown ends, the original label comes back and the user may request a
            // new code.
            public void onFinish() {

                mLoadVerifyCodeBtn.setText(R.string.login_mobile_verifycode_btn);
                mLoadVerifyCodeBtn.setEnabled(true);
            }
        }.start();
    }

    /**
     * Nulls the field after cancelling, so calling this again, or before any countdown was
     * started, does nothing.
     */
    private void cancelCounter() {

        if (mCountDownTimer != null) {
            mCountDownTimer.cancel();
            mCountDownTimer = null;
        }
    }

    @Override
    protected void onDestroy() {

        // Without this, a running countdown would keep updating the button after the screen is
        // destroyed.
        cancelCounter();
        super.onDestroy();
    }

    @Override
    public void loadVerifyCodeCallback(boolean isSuccess) {

        // On failure the countdown stops and the button is restored at once so the user can retry.
        // On success the countdown simply runs out.
        if (!isSuccess) {

            cancelCounter();

            mLoadVerifyCodeBtn.setText(R.string.login_mobile_verifycode_btn);
            mLoadVerifyCodeBtn.setEnabled(true);
        }
    }

    @Override
    public void bindSuccess(LoginBean data) {

        // A null result is treated as a failed bind, and the screen stays open.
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
