/*
 * Verifies the signed-in phone number before it is changed. The number is read from shared
 * preferences and shown with its middle digits masked, and the user can ask for an SMS code or a
 * voice-call code for it. Both request paths share the single timer field. Its countdown disables
 * the SMS button and relabels it each second, and its finish re-enables both buttons. Pressing
 * next checks only the entered code's length, then opens ModifyPhoneNumActivity with the number
 * and the code.
 */
package com.obvora.small.android.controller.activity;

import android.content.Context;
import android.content.Intent;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.Gson;
import com.obvora.small.android.R;
import com.obvora.small.android.library.util.MSharedPreferencesUtil;
import com.obvora.small.android.library.util.Misc;
import com.obvora.small.android.library.util.PhoneAndPasswordCheckUtil;
import com.obvora.small.android.model.beans.DeResultBean;
import com.obvora.small.android.model.beans.login.VerifyCodeBean;
import com.obvora.small.android.network.RequestService;
import com.obvora.small.android.network.ResultCallback;
import com.obvora.small.android.util.CommonUtil;
import com.obvora.small.android.util.GsonUtils;
import com.obvora.small.android.util.ToastUtils;
import com.obvora.small.android.util.crammer.StringUtil;

import okhttp3.Call;

public class ValidationOldPhoneNumActivity extends BaseActivity {

    private Button validationSendSmsCode;
    private EditText originalPhoneNumVerifyCode;
    private Button nextStepButton;
    private TextView originalPhoneNum;
    private TextView tv_voice;
    /**
     * Holds the most recent countdown. It is cancelled in onDestroy, and also before a voice
     * countdown starts so that only one timer writes the SMS button label.
     */
    CountDownTimer timer;
    private String phoneNum;
    boolean isVercode = false;
    /**
     * True from a successful voice-code request until the countdown finishes or a voice request
     * fails.
     */
    private boolean isVoice=false;
    /**
     * The intent carries no extras, because initView reads the number from preferences.
     */
    public static Intent newIntent(Context context) {
        Intent intent = new Intent(context,ValidationOldPhoneNumActivity.class);
        return intent;
    }

    @Override
    protected void initView() {
        setCenterText("验证原手机号");
        isShowBack(true);
        phoneNum = MSharedPreferencesUtil.getSharedPreferences(this, "LOGIN_CONFIG",
                "LOGIN_FILE_NAME", "------");
        String showNum = phoneNum;
        // 隐藏中间四位
        if (showNum.length() >= 7) {
            showNum = showNum.substring(0, 3) + "****" + showNum.substring(7);
        }
        originalPhoneNum = (TextView) findViewById(R.id.original_phone_num);
        originalPhoneNum.setText(showNum);
        originalPhoneNumVerifyCode = (EditText) findViewById(R.id.original_phone_num_verify_code);
        validationSendSmsCode = (Button) findViewById(R.id.validation_send_sms_code);
        nextStepButton = (Button) findViewById(R.id.next_step);
        tv_voice = (TextView) findViewById(R.id.tv_voice);
        tv_voice.setOnClickListener(this);
        validationSendSmsCode.setOnClickListener(this);
        nextStepButton.setOnClickListener(this);
    }

    @Override
    protected int getContentView() {
        return R.layout.validation_old_phone_num_activity;
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        // Each branch shows a toast and stops at its first failed check, so no request is sent
        // without network access.
        switch (v.getId()) {
            case R.id.next_step:
                if (!CommonUtil.isNetworkAvailable(this)) {
                    ToastUtils.makeText("网络异常，请稍后重试");
                    break;
                }
                intentToNextAC();
                break;
            case R.id.tv_voice://语音验证码
                // Unlike the SMS branch, this one only checks that the number is non-empty, not
                // its format.
                if (TextUtils.isEmpty(phoneNum)) {
                    ToastUtils.makeText("请输入手机号");
                    break;
                }
                // 判断是否有网络
                if (!CommonUtil.isNetworkAvailable(this)) {
                    ToastUtils.makeText("网络连接异常");
                    break;
                }
                getMessageCode();
                break;
            case R.id.validation_send_sms_code:
                if (!CommonUtil.isNetworkAvailable(this)) {
                    ToastUtils.makeText("网络异常，请稍后重试");
                    break;
                }
                // The number is only sent for an SMS code when the shared phone check accepts it.
                // isVoice is cleared so the coming countdown belongs to the SMS request.
                if (PhoneAndPasswordCheckUtil.isPhoneRight(this,phoneNum, false)) {
                    isVoice=false;
                    getVercode(phoneNum);
                }
                break;
        }
    }
    /**
     * 语音验证码
     */
    private void getMessageCode() {
        // Requests a voice-call code with request type "7". The link is re-enabled on a failed
        // request so the user can try again.
        RequestService requestService=new RequestService(this);
        requestService.getMessageCode(phoneNum, "7", new ResultCallback(this) {
            @Override
            public void requestFailure(Call call, String response) {
                ToastUtils.makeText(response);
                isVoice=false;
                tv_voice.setEnabled(true);
                tv_voice.setTextColor(getResources().getColor(R.color.cm_blue));
            }

            @Override
            public void requestSuccess(Call call, String response) {
                DeResultBean deResultBean = GsonUtils.json2bean(response, DeResultBean.class);
                // A success value of 1 means the call was accepted. The link is greyed and
                // disabled, any running countdown is cancelled so two timers don't compete for the
                // button label, and a fresh 60-second countdown starts.
                if (deResultBean.success == 1) {
                    ToastUtils.makeText("请注意接听电话");
                    tv_voice.setTextColor(getResources().getColor(R.color.cm_black_text9));
                    tv_voice.setEnabled(false);
                    if (timer != null){
                        timer.cancel();
                    }
                    isVoice=true;
                    getCountdown(60);
                } else {
                    tv_voice.setTextColor(getResources().getColor(R.color.cm_blue));
                    tv_voice.setEnabled(true);
                    ToastUtils.makeText(deResultBean.errorMsg);
                }

            }
        });
    }

    // 计时器
    public void getCountdown(int time) {
        // For time 60 this gives 60000 ms with one tick per 1000 ms, so the label counts down from
        // about 60 seconds until onFinish restores "重新获取".
        int stime = time * 1000; // 要转换成毫秒
        timer = new CountDownTimer(stime, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Disabling on every tick, rather than once, also covers the voice path, which
                // never disables this button itself.
                validationSendSmsCode.setEnabled(false);
                validationSendSmsCode.setText("倒计时" + millisUntilFinished / 1000 + "秒");
            }

            @Override
            public void onFinish() {
                validationSendSmsCode.setEnabled(true);
                isVoice=false;
                tv_voice.setTextColor(getResources().getColor(R.color.cm_blue));
                tv_voice.setEnabled(true);
                validationSendSmsCode.setText("重新获取");
            }
        };
        timer.start();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Each return to the screen clears the SMS-sent flag, while the timer itself keeps
        // running.
        isVercode=false;
    }

    @Override
    protected void onDestroy() {
        // Cancelled before teardown, since the timer's callbacks would otherwise keep updating
        // this screen's views after it is destroyed.
        if (timer != null) {
            timer.cancel();
        }
        super.onDestroy();
    }

    private void intentToNextAC() {
        String oldNum = phoneNum;
        String oldVer = originalPhoneNumVerifyCode.getText().toString().trim();
        if (StringUtil.isEmpty(oldVer)) {
            Misc.alert("请填写验证码");
            return;
        }
        // Only 4- or 6-character codes pass, so "12345" is rejected while "1234" and "123456" go
        // on. The characters are not checked to be digits.
        if (oldVer.length() != 6&& oldVer.length() !=4) {
            Misc.alert("请填写正确的验证码");
            return;
        }
        startActivity(ModifyPhoneNumActivity.newIntent(this, oldNum, oldVer));
    }

    private void getVercode(String phoneNum) {
        RequestService requestService=new RequestService(this);
        // Requests an SMS code with request type "2". On failure the raw response text is shown
        // and the button stays enabled.
        requestService.getVerCodeApi(phoneNum,"2", new ResultCallback(this) {
            @Override
            public void requestFailure(Call call, String response) {
                ToastUtils.makeText(response);
            }

            @Override
            public void requestSuccess(Call call, String response) {
                Gson gson = new Gson();
                final VerifyCodeBean verifyCodeBean = gson.fromJson(response, VerifyCodeBean.class);
                // A success value of 1 marks the code as sent and starts the 60-second countdown.
                // Otherwise the server's errorMsg is shown.
                if (verifyCodeBean.success==1) {
                    isVercode = true;
                    getCountdown(60);
                    ToastUtils.makeText("验证码已发送");
                } else {
                    isVercode = false;
                    ToastUtils.makeText(verifyCodeBean.errorMsg);
                }
            }
        });
    }
}
