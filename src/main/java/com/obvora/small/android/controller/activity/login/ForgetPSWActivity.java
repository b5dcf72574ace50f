/*
 * Password recovery screen. The user enters a phone number, gets a verification code by SMS or by
 * voice call, enters it with a new password and submits it. A successful reset opens the login
 * screen and closes this one. The SMS and voice requests share one CountDownTimer field. A
 * successful request starts a 60-second countdown that disables the SMS button and shows the
 * seconds left, and onFinish enables both controls again. Submitting runs local checks in a fixed
 * order and sends the request only when all of them pass.
 */
package com.obvora.small.android.controller.activity.login;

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
import com.obvora.small.android.controller.activity.BaseActivity;
import com.obvora.small.android.model.beans.DeResultBean;
import com.obvora.small.android.model.beans.ResultBeanInfo;
import com.obvora.small.android.model.beans.login.VerifyCodeBean;
import com.obvora.small.android.network.RequestService;
import com.obvora.small.android.network.ResultCallback;
import com.obvora.small.android.util.CommonUtil;
import com.obvora.small.android.util.GsonUtils;
import com.obvora.small.android.util.KUtils;
import com.obvora.small.android.util.ToastUtils;

import okhttp3.Call;

public class ForgetPSWActivity extends BaseActivity{

    private EditText userName;
    private EditText ed_code;
    private Button userVerifyCode;
    private EditText userNewPassword;
    private Button nextStepButton;
    /**
     * Holds only the most recent countdown. getCountdown replaces it, and callers cancel the old
     * one first so that two timers don't both update the SMS button.
     */
    CountDownTimer timer;
    private TextView tv_voice;
    /**
     * Set to true while a voice-code countdown runs. Reset to false when the countdown finishes or
     * the voice request fails.
     */
    private boolean isVoice = false; //判断是否提示是语音验证码
    /**
     * Read from the input again on each click before it is used. getMessageCode takes the number
     * from this field, not from a parameter.
     */
    private String phoneNum;

    public static Intent newIntent(Context context){
        Intent intent = new Intent(context, ForgetPSWActivity.class);
        return intent;
    }


    @Override
    protected void initView() {

        setHeaderShow(true);
        isShowBack(true);
        setCenterText("找回密码");

        userName = (EditText) findViewById(R.id.login_username);
        ed_code = (EditText) findViewById(R.id.ed_login_sms_code);
        userVerifyCode = (Button) findViewById(R.id.login_sms_code);
        userVerifyCode.setOnClickListener(this);
        userNewPassword = (EditText) findViewById(R.id.new_password);
        init();
        nextStepButton = (Button) findViewById(R.id.submit_step);
        nextStepButton.setOnClickListener(this);
        tv_voice = (TextView) findViewById(R.id.tv_voice);
        tv_voice.setOnClickListener(this);
    }

    @Override
    protected int getContentView() {
        return R.layout.forget_psw_activity;
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.login_sms_code:
                // The SMS path checks the number's format. The voice path only checks that it is
                // non-empty.
                phoneNum = userName.getText().toString().trim();
                if (!CommonUtil.isPhoneNumberValid(phoneNum)) {
                   ToastUtils.makeText("手机号码格式错误");
                } else if (!CommonUtil.isNetworkAvailable(this)) {
                    ToastUtils.makeText("网络连接异常");
                } else {
                    if(timer!=null){
                    timer.cancel();}
                    getVercode(phoneNum);
                }
                break;
            case R.id.submit_step:
                // The checks run in this order: phone empty, phone format, password empty,
                // password under 8 characters, code check, network. The first one that fails shows
                // its toast and stops there. For example, a 7-character password shows the length
                // message even when the code is wrong.
                phoneNum = userName.getText().toString().trim();
                String verifyCode = ed_code.getText().toString().trim();
                // The password is not trimmed, so spaces count toward the 8-character minimum and
                // are sent as typed.
                String newPassword = userNewPassword.getText().toString();

                if (TextUtils.isEmpty(phoneNum)) {
                    ToastUtils.makeText("请输入手机号");
                } else if (!CommonUtil.isPhoneNumberValid(phoneNum)) {
                    ToastUtils.makeText("手机号码格式错误");
                } else if (TextUtils.isEmpty(newPassword)) {
                    ToastUtils.makeText("请输入新密码");
                } else if (newPassword.length() < 8) {
                    ToastUtils.makeText("密码长度不能小于8位");
                } else if (!(KUtils.verifyCode(verifyCode).equals("0"))) {
                    ToastUtils.makeText(KUtils.verifyCode(verifyCode));
                } else if (!CommonUtil.isNetworkAvailable(this)) {
                    ToastUtils.makeText("网络连接异常");
                } else {
                    resetPassWord(phoneNum, verifyCode, newPassword);
                }
                break;

            case R.id.tv_voice:
                phoneNum = userName.getText().toString().trim();
                if(TextUtils.isEmpty(phoneNum)){
                    ToastUtils.makeText("请输入手机号");
                }else if (!CommonUtil.isNetworkAvailable(this)) {
                    ToastUtils.makeText("网络连接异常");
                } else {
                    getMessageCode();
                }

                break;

            default:
                break;
        }
    }

    public void getCountdown(int time) {
        // Seconds become milliseconds with a tick every second. For example, 60 gives 60000 ms.
        int stime = time * 1000;
        timer = new CountDownTimer(stime, 1000) {


            @Override
            public void onTick(long millisUntilFinished) {
                long l = (millisUntilFinished / 1000);
                userVerifyCode.setEnabled(false);
                // Integer division truncates the value. 59,990 ms shows as 59 seconds.
                userVerifyCode.setText("倒计时" + millisUntilFinished / 1000 + "秒");

            }

            @Override
            public void onFinish() {
                //计时完毕时触发
                tv_voice.setTextColor(getResources().getColor(R.color.cm_blue));

                isVoice = false;
                // Enables the SMS button and the voice link again, whichever request started the
                // countdown.
                userVerifyCode.setEnabled(true);
                tv_voice.setEnabled(true);
                userVerifyCode.setText("重新获取");
            }
        };
        timer.start();

    }


    private void getMessageCode() {
        new RequestService(this).getMessageCode(phoneNum, "5", new ResultCallback(this) {
            @Override
            public void requestFailure(Call call, String response) {
                ToastUtils.makeText(response);
                // On failure both controls are enabled again, so the user can retry either way at
                // once.
                isVoice = false;
                tv_voice.setEnabled(true);
                userVerifyCode.setEnabled(true);
                tv_voice.setTextColor(getResources().getColor(R.color.cm_blue));
            }

            @Override
            public void requestSuccess(Call call, String response) {

                DeResultBean deResultBean = GsonUtils.json2bean(response, DeResultBean.class);
                if(deResultBean.success == 1){
                    ToastUtils.makeText("请注意接听电话");
                    // Unlike the SMS path, a voice request disables the voice link as well and
                    // greys it out. Both stay disabled until the 60-second countdown finishes.
                    tv_voice.setEnabled(false);
                    userVerifyCode.setEnabled(false);
                    tv_voice.setTextColor(getResources().getColor(R.color.cm_black_text9));
                    if (timer != null) {
                        timer.cancel();
                    }
                    isVoice = true;
                    getCountdown(60);
                }else {
                    tv_voice.setTextColor(getResources().getColor(R.color.cm_blue));
                    tv_voice.setEnabled(true);
                    userVerifyCode.setEnabled(true);
                    ToastUtils.makeText(deResultBean.errorMsg);
                }
            }
        });
    }

    public void init() {

    }

    @Override
    protected void onDestroy() {
        // Stops the ticks before the screen is destroyed, so the callbacks no longer touch its
        // views.
        if (timer != null) {
            timer.cancel();
        }
        super.onDestroy();
    }


    private void resetPasswordSuccess() {
        new LoginActivity();
        // finish() removes this screen from the back stack, so the back key from login doesn't
        // return here.
        startActivity(LoginActivity.newIntent(this));
        finish();
    }


    //获取验证码
    private void getVercode(String phoneNum) {
        // On failure only a message is shown, so the SMS button stays enabled and no countdown
        // starts.
        new RequestService(this).getVerCodeApi(phoneNum, "2", new ResultCallback() {

            @Override
            public void requestFailure(Call call, String response) {
                ToastUtils.makeText(response);
            }

            @Override
            public void requestSuccess(Call call, String response) {
                Gson gson = new Gson();
                VerifyCodeBean verifyCodeBean = gson.fromJson(response, VerifyCodeBean.class);
                if (verifyCodeBean.success == 1) {
                    ToastUtils.makeText("获取验证码成功");
                    userVerifyCode.setEnabled(false);
                    // Only the SMS button is disabled here. The voice link stays usable during an
                    // SMS countdown.
                    getCountdown(60);
                } else {
                    ToastUtils.makeText(verifyCodeBean.errorMsg);
                }
            }
        });
    }


    //重设密码
    private void resetPassWord(String phoneNum, String verifyCode, String newPassWord) {
        // The phone, code and password are sent exactly as they passed the checks in onClick.
        new RequestService(this).retrivePassWordApi(phoneNum, verifyCode, newPassWord, new ResultCallback() {
            @Override
            public void requestFailure(Call call, String response) {
                ToastUtils.makeText(response);
            }

            @Override
            public void requestSuccess(Call call, String response) {
                Gson gson = new Gson();
                ResultBeanInfo resultBeanInfo = gson.fromJson(response, ResultBeanInfo.class);
                if (resultBeanInfo.success == 1) {
                    ToastUtils.makeText("重置成功");
                    resetPasswordSuccess();
                } else {
                    ToastUtils.makeText(resultBeanInfo.errorMsg);
                }
            }
        });
    }
}
