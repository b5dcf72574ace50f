/*
 * Checks the user's phone during payment-password recovery. The phone number arrives in the
 * intent. The user can request an SMS code, which starts a 60-second resend lockout, and can type
 * a six-digit code that enables the confirm button. Confirm asks the presenter to verify the phone
 * and code. On success the presenter calls verifyBankCardCallback, which opens
 * PayPasswordSetActivity and closes this screen. The timer is cancelled in onDestroy so it stops
 * updating views after the screen is gone.
 */
package com.obvora.small.android.ui.account.paypassword;

import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.obvora.small.android.R;
import com.obvora.small.android.ui.account.paypassword.logic.IPPFVerifyPhoneContract;
import com.obvora.small.android.ui.account.paypassword.logic.PPFVerifyPhonePresenter;
import com.lib.baseui.ui.activity.BaseActivity;
import com.lib.baseui.ui.mvp.Presenter;
import com.lib.common.widget.verifycode.VerifyCodeView;
import com.lib.utils.activity.ActivityUtils;
import com.lib.utils.device.KeyboardUtils;
import com.lib.utils.toast.ToastUtils;

/**
 * 忘记支付密码 验证手机号
 */
@Presenter(PPFVerifyPhonePresenter.class) public class PPFVerifyPhoneActivity
    extends BaseActivity<IPPFVerifyPhoneContract.IPresenter> implements IPPFVerifyPhoneContract.IView {

  @BindView(R.id.tv_confirm) TextView tv_confirm;
  @BindView(R.id.verify_code_view) VerifyCodeView verifyCodeView;
  @BindView(R.id.tv_resend) TextView mTvResend;
  /**
   * Held so that a new countdown can cancel the previous one and onDestroy can stop it.
   */
  private CountDownTimer mCountDownTimer;
  /**
   * Tracks whether the code widget last reported a full entry; it drives the confirm button's
   * enabled state.
   */
  private boolean mIsInputComplete;
  private String phone;
  @BindView(R.id.tv_verify_phone) TextView mTvVerifyPhone;

  @Override public int getContentViewRsId() {
    return R.layout.activity_verify_lp_phone;
  }

  @Override public void init() {
    // The number comes from the launching intent under key_string_i. It is used for the label, the
    // resend request and verification.
    phone = getIntent().getStringExtra("key_string_i");
  }

  @Override public void initView() {
  }

  @Override public void initListener() {
    tv_confirm.setOnClickListener(this);
    mTvResend.setOnClickListener(this);
    // The widget's two callbacks keep mIsInputComplete in step with the entry. A full code hides
    // the keyboard and enables confirm, and an invalid entry disables confirm again.
    verifyCodeView.setInputCompleteListener(new VerifyCodeView.InputCompleteListener() {
      @Override public void inputComplete() {
        KeyboardUtils.hideInputForce(PPFVerifyPhoneActivity.this);
        mIsInputComplete = true;
        updateBtnState();
      }

      @Override public void invalidContent() {
        mIsInputComplete = false;
        updateBtnState();
      }
    });
  }

  @Override public void setViewsValue() {
    setupNavigationView(true).initBaseNavigation(this, R.string.verify_current_phone);
    // The phone from the intent is inserted into the label text through %s.
    mTvVerifyPhone.setText(String.format("接收验证码：%s", phone));
  }

  @Override public void onClickDispatch(View v) {
    switch (v.getId()) {
      case R.id.tv_confirm:
        // Confirm is checked again here as well as by the button state. Anything other than
        // exactly six characters is refused with a toast before the presenter is called.
        if (TextUtils.isEmpty(verifyCodeView.getEditContent()) || verifyCodeView.getEditContent().length() != 6) {
          ToastUtils.show("请输入正确的验证码");
        } else {
          if (getPresenter() != null) {
            getPresenter().verifyBankCard(phone, verifyCodeView.getEditContent());
          }
        }
        break;
      case R.id.tv_resend:
        synchronized (mTvResend) {
          // A disabled resend view means a countdown is still running, so the tap is ignored.
          // Disabling it first blocks a second request until onFinish enables it.
          if (!mTvResend.isEnabled()) return;
          mTvResend.setEnabled(false);
          startCounter();
          verifyCodeView.requestFocus();
          KeyboardUtils.showIMM(mContext);
          // The code is requested only after the countdown has started, and focus and the keyboard
          // move to the code field so the user can type as soon as it arrives.
          getPresenter().getVerifyCode(phone);
        }
        break;
    }
  }

  private void updateBtnState() {
    // Confirm is enabled exactly when the last widget report was a complete entry.
    if (mIsInputComplete) {
      tv_confirm.setEnabled(true);
    } else {
      tv_confirm.setEnabled(false);
    }
  }

  private void startCounter() {
    cancelCounter();
    // The countdown runs 60 000 ms with a tick every 1 000 ms. The earlier cancelCounter ensures
    // two timers never write to the label at once.
    mCountDownTimer = new CountDownTimer(60000, 1000) {
      @Override public void onTick(long millisUntilFinished) {
        // Integer division drops the remainder, so 59 400 ms remaining shows as 59s.
        mTvResend.setText(millisUntilFinished / 1000 + "s");
      }

      @Override public void onFinish() {
        mTvResend.setText(R.string.resend);
        // Re-enabling here is what lets the resend branch pass its enabled check again.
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

  @Override protected void onDestroy() {
    // Cancelling before super.onDestroy stops pending ticks from writing to the label of a
    // destroyed screen.
    cancelCounter();
    super.onDestroy();
  }

  @Override public void verifyBankCardCallback() {
    // Finishing after the launch removes this step from the back stack, so back from the next
    // screen skips it.
    ActivityUtils.launchActivity(mContext, PayPasswordSetActivity.class);
    finish();
  }

  @Override public void getVerifyCodeCallback() {
    ToastUtils.show("验证码发送成功");
  }
}
