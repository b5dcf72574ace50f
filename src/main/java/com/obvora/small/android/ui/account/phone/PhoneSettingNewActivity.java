/*
 * Second step of changing the bound phone: the user enters a new number, requests an SMS code, and
 * submits both to the presenter. Text watchers keep the two buttons' enabled states in step with
 * the inputs, while a 60-second CountDownTimer locks the code button after each request. On a
 * successful bind the stored token and user info are cleared, an event is posted and the login
 * screen opens, so the user signs in again.
 */
package com.obvora.small.android.ui.account.phone;

import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;

import com.blankj.utilcode.util.RegexUtils;
import com.obvora.small.android.R;
import com.obvora.small.android.ui.account.phone.logic.IPhoneSettingNewContract;
import com.obvora.small.android.ui.account.phone.logic.PhoneSettingNewPresenter;
import com.obvora.small.android.ui.base.BaseLuckActivity;
import com.obvora.small.android.ui.glogin.LoginActivity;
import com.obvora.small.android.util.CheckUtils;
import com.obvora.small.android.util.UserInfoManager;
import com.lib.baseui.ui.mvp.Presenter;
import com.lib.common.log.LogUtils;
import com.lib.common.util.EventBusUtils;
import com.lib.utils.activity.ActivityUtils;
import com.lib.utils.device.KeyboardUtils;
import com.lib.utils.toast.ToastUtils;
import com.teltavel.login.main.style2.logic.CheckParams;

import org.greenrobot.eventbus.EventBus;

@Presenter(PhoneSettingNewPresenter.class)
public class PhoneSettingNewActivity extends BaseLuckActivity<IPhoneSettingNewContract.IPresenter>
        implements IPhoneSettingNewContract.IView{

    @BindView(R.id.activity_account_modify_phone_commit_btn)
    Button commitBtn;

    @BindView(R.id.activity_account_modify_phone_input_delete)
    ImageView ivDelInput;

    @BindView(R.id.activity_account_modify_load_verify_code_btn)
    Button mLoadVerifyCodeBtn;

    @BindView(R.id.activity_account_modify_phone_input)
    EditText mInputMobileEt;

    @BindView(R.id.activity_account_modify_verify_code_input)
    EditText mInputVerifyCodeEt;

    /**
     * Non-null only while a countdown runs; updateBtnStateVerifyCode reads it that way.
     */
    private CountDownTimer mCountDownTimer;

    /**
     * Trimmed number last submitted by bindPhoneNew.
     */
    private String phone;

    /**
     * Dispatches clicks by view id for the three views registered in initListener.
     */
    @Override
    public void onClickDispatch(View v) {
        switch (v.getId()) {
            case R.id.activity_account_modify_phone_commit_btn:
                bindPhoneNew();
                break;
            case R.id.activity_account_modify_phone_input_delete:
                mInputMobileEt.setText("");
                break;
            case R.id.activity_account_modify_load_verify_code_btn:
                synchronized (mLoadVerifyCodeBtn) {
                    String mobile = mInputMobileEt.getText().toString();
                    // The number is checked before anything changes, so a bad format leaves the
                    // button and the timer untouched.
                    if (!CheckUtils.checkPhomeNumberFormat(mobile)) {
                        ToastUtils.show(R.string.toast_check_phone_number_fail);
                        return;
                    }

                    // Repeat clicks while the button is disabled, as during a countdown, do
                    // nothing.
                    if(mLoadVerifyCodeBtn.isEnabled()){
                        // The button is disabled and the countdown started before the request goes
                        // out, so only one request is sent per countdown.
                        mLoadVerifyCodeBtn.setEnabled(false);
                        startCounter();//开始倒计时
                        mInputVerifyCodeEt.requestFocus();
                        KeyboardUtils.showIMM(mContext);//自动弹出键盘

                        //发送验证码
                        getPresenter().getVerifyCode(mobile);
                    }
                }
                break;
        }
    }

    /**
     * Hides the keyboard for both fields, then validates the trimmed inputs with CheckParams; a
     * true result from either check stops here, otherwise the presenter sends the bind request.
     */
    public void bindPhoneNew(){
        KeyboardUtils.hideIMM(mContext, mInputMobileEt);
        KeyboardUtils.hideIMM(mContext, mInputVerifyCodeEt);
        String phone = mInputMobileEt.getText().toString().trim();
        this.phone = phone;
        String verifyCode = mInputVerifyCodeEt.getText().toString().trim();
        CheckParams params = new CheckParams.CheckParamsBuilder(phone, verifyCode).build();

        if(params.phoneCheck() || params.verifyCodeCheck()){
            return;
        }else {
            getPresenter().bindPhoneNew(phone,verifyCode);
        }
    }

    private void startCounter() {
        // Any running timer is cancelled first so two countdowns never write the button label at
        // once.
        cancelCounter();

        mCountDownTimer = new CountDownTimer(60 * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Integer division drops the fraction: 59,400 ms left shows as 59s.
                mLoadVerifyCodeBtn.setText((millisUntilFinished / 1000) + "s");
            }

            @Override
            public void onFinish() {
                mLoadVerifyCodeBtn.setText(R.string.login_mobile_verifycode_btn);
                // Nulling the timer before re-enabling marks the countdown as over for
                // updateBtnStateVerifyCode.
                mCountDownTimer = null;
                mLoadVerifyCodeBtn.setEnabled(true);
            }
        };

        mCountDownTimer.start();
    }

    private void cancelCounter(){
        if(mCountDownTimer != null) {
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

    private void updateBtnStateVerifyCode() {
        // The phone field decides whether a code can be requested, once no countdown is running.
        if (RegexUtils.isMobileSimple(mInputMobileEt.getText().toString()) && mCountDownTimer == null) {
            mLoadVerifyCodeBtn.setEnabled(true);
        }else {
            mLoadVerifyCodeBtn.setEnabled(false);
        }
    }

    private void updateBtnState() {
        // Commit is enabled only when the phone is non-blank and the trimmed code has at least
        // four characters: 1234 enables it, 123 does not.
        if (!TextUtils.isEmpty(mInputMobileEt.getText().toString().trim())
                && !TextUtils.isEmpty(mInputVerifyCodeEt.getText().toString().trim())
                && mInputVerifyCodeEt.getText().toString().trim().length() > 3) { //验证码大于3位
            commitBtn.setEnabled(true);
        } else {
            commitBtn.setEnabled(false);
        }
    }

    @Override
    public int getContentViewRsId() {
        return R.layout.activity_account_modify_phone;
    }

    @Override
    public void init() {

    }

    @Override
    public void initListener() {
        // Registers the activity as listener for the three clickable views and attaches one
        // watcher per input field.
        commitBtn.setOnClickListener(this);
        ivDelInput.setOnClickListener(this);
        mLoadVerifyCodeBtn.setOnClickListener(this);
        mInputMobileEt.addTextChangedListener(mInputTextWatcher);
        mInputVerifyCodeEt.addTextChangedListener(mInputTextWatcherVerify);
    }

    @Override
    public void initView() {

    }

    @Override
    public void setViewsValue() {
        setupNavigationView(true).initBaseNavigation(this, R.string.modify_phone_title);

        commitBtn.setText(R.string.str_commit);
    }

    @Override
    public void getVerifyCodeCallback() {
        // Only logs; the countdown was already started when the request was sent.
        LogUtils.e("===发送验证码成功");
    }

    @Override
    public void bindPhoneNewCallback() {
        // Clears the saved token and user info, then posts event 114 to EventBus subscribers and
        // opens the login screen; finish removes this screen.
        UserInfoManager.cleanToken();
        UserInfoManager.cleanUserInfo();

        EventBus.getDefault().post(new EventBusUtils.Events<String>(114));
        ActivityUtils.launchActivity(mContext, LoginActivity.class);
        finish();
    }

    /**
     * Re-evaluates the commit button on every change to the code field.
     */
    private TextWatcher mInputTextWatcherVerify = new TextWatcher() {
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
     * Re-evaluates the code button on every change to the phone field, so editing the number
     * cannot enable it mid-countdown.
     */
    private TextWatcher mInputTextWatcher = new TextWatcher() {

        @Override
        public void onTextChanged(CharSequence s, int start, int before,
                                  int count) {
            updateBtnStateVerifyCode();
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count,
                                      int after) {
        }

        @Override
        public void afterTextChanged(Editable s) {
        }
    };
}
