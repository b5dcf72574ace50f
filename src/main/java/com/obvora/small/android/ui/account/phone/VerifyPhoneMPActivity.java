/*
 * Screen where the user proves ownership of the phone number stored in their user info by entering
 * an SMS code. It shows the stored number and asks the presenter for a code, with a 60-second lock
 * on resending. The confirm button is enabled only while the code view reports complete input. On
 * confirm the code is checked locally and passed to the presenter. When the presenter reports
 * success, the activity opens PhoneSettingNewActivity and finishes. mPhone, mIsInputComplete and
 * mCountDownTimer are shared between the click handlers, the code-view callbacks, the timer and
 * onDestroy.
 */
package com.obvora.small.android.ui.account.phone;

import android.content.Intent;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.obvora.small.android.R;
import com.obvora.small.android.data.bean.user.UserInfoBean;
import com.obvora.small.android.ui.account.phone.logic.IVerifyPhoneMPContract;
import com.obvora.small.android.ui.account.phone.logic.VerifyPhoneMPPresenter;
import com.obvora.small.android.util.UserInfoManager;
import com.lib.baseui.ui.activity.BaseActivity;
import com.lib.baseui.ui.mvp.Presenter;
import com.lib.common.log.LogUtils;
import com.lib.common.widget.verifycode.VerifyCodeView;
import com.lib.utils.activity.ActivityUtils;
import com.lib.utils.device.KeyboardUtils;
import com.teltavel.login.main.style2.logic.CheckParams;

@Presenter(VerifyPhoneMPPresenter.class)
public class VerifyPhoneMPActivity extends BaseActivity<IVerifyPhoneMPContract.IPresenter> implements IVerifyPhoneMPContract.IView {

    /**
     * Filled by VerifyPhoneMPActivity_ViewBinding from the inflated layout and set back to null by
     * its unbind, so these are usable only between binding and unbinding.
     */
    @BindView(R.id.tv_confirm)
    TextView tv_confirm;
    @BindView(R.id.verify_code_view)
    VerifyCodeView verifyCodeView;
    @BindView(R.id.tv_resend)
    TextView mTvResend;
    @BindView(R.id.tv_verify_phone)
    TextView mTvVerifyPhone;
    @BindView(R.id.tv_top_tip)
    TextView tvTopTip;

    /**
     * Holds the running resend countdown; it is null before the first start and after
     * cancelCounter, but is left set once a countdown finishes on its own.
     */
    private CountDownTimer mCountDownTimer;

    /**
     * Stays null when no user info or an empty phone is stored; the resend button then runs the
     * countdown without requesting a code.
     */
    private String mPhone;

    /**
     * Any activity started for a result that returns RESULT_OK closes this screen with RESULT_OK
     * as well, passing success back up; other result codes leave it open.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            setResult(RESULT_OK);
            finish();
        }
    }

    @Override
    public int getContentViewRsId() {
        return R.layout.activity_verify_phone_modify_phone;
    }

    @Override
    public void init() {
    }

    @Override
    public void initView() {
    }

    @Override
    public void onClickDispatch(View v) {
        switch (v.getId()) {
            case R.id.tv_confirm:
                verifyPhone();
                break;
            case R.id.tv_resend:
                // The enabled flag is the guard: a tap while the countdown runs returns at once,
                // and only the timer's onFinish enables the button again.
                synchronized (mTvResend) {
                    if (!mTvResend.isEnabled()){
                        return;
                    }
                    mTvResend.setEnabled(false);
                    startCounter();
                    verifyCodeView.requestFocus();
                    KeyboardUtils.showIMM(mContext);
                    // With no stored phone the button still locks for 60 seconds, but no request
                    // is sent.
                    if (!TextUtils.isEmpty(mPhone)) {
                        getPresenter().getVerifyCode();
                    }
                }
                break;
        }
    }

    /**
     * Hides the keyboard before reading the code. A true result from verifyCodeCheck stops here
     * without a request; otherwise the presenter posts the code.
     */
    public void verifyPhone(){
        KeyboardUtils.hideIMM(mContext,verifyCodeView.editText);
        String code = verifyCodeView.getEditContent();
        if(new CheckParams.CheckParamsBuilder()
                .code(code)
                .build().verifyCodeCheck()){
            return;
        }
        getPresenter().verifyCurrentPhone(code);
    }

    @Override
    public void initListener() {
        tv_confirm.setOnClickListener(this);
        // The code view drives mIsInputComplete: a full entry hides the keyboard and enables
        // confirm, and invalid content disables confirm again.
        verifyCodeView.setInputCompleteListener(new VerifyCodeView.InputCompleteListener() {
            @Override
            public void inputComplete() {
                KeyboardUtils.hideInputForce(VerifyPhoneMPActivity.this);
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

    /**
     * Written only by the code-view callbacks and read only by updateBtnState.
     */
    private boolean mIsInputComplete;
    @Override
    public void setViewsValue() {
        setupNavigationView(true).initBaseNavigation(this, R.string.verify_current_phone);
        tvTopTip.setText(getString(R.string.modify_phone_verify_current_phone));
        // user info
        UserInfoBean userInfo = UserInfoManager.getUserInfo();
        if (userInfo != null && !TextUtils.isEmpty(userInfo.getPhone())) {
            mPhone = userInfo.getPhone();
            mTvVerifyPhone.setText(String.format("接收验证码：%s", mPhone));
        }
    }


    private void updateBtnState() {
        if(mIsInputComplete){
            tv_confirm.setEnabled(true);
        } else {
            tv_confirm.setEnabled(false);
        }
    }

    /**
     * Cancels any running timer first, so two countdowns never write the label at once. With 60
     * 000 ms total and 1 000 ms ticks the label shows whole seconds by integer division, for
     * example 59 500 ms left gives "59s". onFinish restores the resend text and enables the
     * button.
     */
    private void startCounter() {
        cancelCounter();
        mCountDownTimer = new CountDownTimer(60 * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                mTvResend.setText(millisUntilFinished / 1000 + "s");
            }

            @Override
            public void onFinish() {
                mTvResend.setText(R.string.resend);
                mTvResend.setEnabled(true);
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

    /**
     * Cancelling before destruction stops later ticks from writing to the views of a closed
     * activity.
     */
    @Override
    protected void onDestroy() {
        cancelCounter();
        super.onDestroy();
    }

    @Override
    public void getVerifyCodeCallback() {
        LogUtils.e("===发送验证码成功");
    }

    /**
     * Called by the presenter after the code request succeeds; this screen finishes once
     * PhoneSettingNewActivity is launched.
     */
    @Override
    public void verifyCurrentPhoneCallback() {
        Intent intent = new Intent(mContext, PhoneSettingNewActivity.class);
        ActivityUtils.launchActivity(mContext, intent);
        finish();
    }

}
