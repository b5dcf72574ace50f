/*
 * Runs the SMS-code login screen. The user enters a phone number and asks for a text code; if the
 * request succeeds, a 60-second countdown locks the code button and reveals the voice-code link
 * once fewer than 30 seconds remain. A voice-code request starts the same countdown in voice mode.
 * On submit, the phone and code are checked, permissions are requested, and login runs whatever
 * the permission outcome. A successful login stores the token and id, then pageJump asks for
 * merchant info and routes to registration or the main screen. phoneNum, verifyCode, isVoice and
 * timer are shared by these steps.
 */
package com.obvora.small.android.controller.activity.login;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.Gson;
import com.obvora.small.android.R;
import com.obvora.small.android.controller.activity.BaseActivity;
import com.obvora.small.android.controller.activity.BaseApplication;
import com.obvora.small.android.controller.activity.MainActivity;
import com.obvora.small.android.library.util.MSharedPreferencesUtil;
import com.obvora.small.android.library.util.Misc;
import com.obvora.small.android.library.util.PackageUtil;
import com.obvora.small.android.library.util.SharedPreferenceUtil;
import com.obvora.small.android.model.beans.DeResultBean;
import com.obvora.small.android.model.beans.activities.QueryRegisterInfo;
import com.obvora.small.android.model.beans.login.LoginBean;
import com.obvora.small.android.model.beans.login.VerifyCodeBean;
import com.obvora.small.android.network.RequestService;
import com.obvora.small.android.network.ResultCallback;
import com.obvora.small.android.util.CommonUtil;
import com.obvora.small.android.util.GsonUtils;
import com.obvora.small.android.util.KUtils;
import com.obvora.small.android.util.ToastUtils;
import com.obvora.small.android.util.permission.PermissionListener;
import com.obvora.small.android.util.permission.PermissionUtil;

import java.util.List;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

/**
 *  TextLogin Activity
 */
public class TextLoginActivity extends BaseActivity {

    /**
     * Phone input; its trimmed text is copied into phoneNum on every click branch.
     */
    private EditText eDuserName;

    /**
     * Code input; read into verifyCode only on submit.
     */
    private EditText ed_code;

    /**
     * Text-code button, which also shows the countdown label; it stays disabled while a countdown
     * is running.
     */
    private Button userVerifyCode;

    /**
     * Code entered at submit; the permission callbacks read it later, so it must be set before
     * applyPermission runs.
     */
    String verifyCode;

    /**
     * Phone number refreshed by each click branch; pageJump and saveLoginSuccessAccountNum read
     * this field, not the login argument.
     */
    private String phoneNum;

    private Button nextStepButton;

    /**
     * True only while a countdown started by a voice-code request is running; it stops onTick from
     * revealing the voice link, and onFinish clears it.
     */
    private boolean isVoice = false;//语音

    /**
     * Voice-code link; onTick reveals it below 30 seconds, and it is greyed and disabled during a
     * voice countdown.
     */
    private TextView tv_voice;

    /**
     * The one active countdown; getCountdown replaces it, and it is cancelled on destroy and
     * before opening registration.
     */
    CountDownTimer timer;

    /**
     * Builds an explicit intent for this screen; the caller starts it.
     */
    public static Intent newIntent(Context context) {
        return new Intent(context, TextLoginActivity.class);
    }

    /**
     * Binds the views and registers this activity as click listener for the code button, submit
     * button and voice link, which onClick tells apart by id.
     */
    @Override
    protected void initView() {
        setHeaderShow(true);
        isShowBack(true);
        setCenterText("手机短信登录");

        eDuserName = (EditText) this.findViewById(R.id.login_username);
        ed_code = (EditText) this.findViewById(R.id.ed_login_sms_code);
        userVerifyCode = (Button) this.findViewById(R.id.login_sms_code);
        userVerifyCode.setOnClickListener(this);
        init();

        nextStepButton = (Button) this.findViewById(R.id.submit_step);
        nextStepButton.setOnClickListener(this);

        tv_voice = (TextView) findViewById(R.id.tv_voice);
        tv_voice.setOnClickListener(this);
    }


    @Override
    protected int getContentView() {
        return R.layout.a_text_login_activity;
    }

    /**
     * Each branch validates in order and stops at the first failure with a toast; the voice branch
     * checks for an empty phone before the network, the other two check the network first.
     */
    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.login_sms_code:
                phoneNum = eDuserName.getText().toString().trim();
                if (!CommonUtil.isNetworkAvailable(this)) {
                    ToastUtils.makeText("网络连接异常");
                } else if (TextUtils.isEmpty(phoneNum)) {
                    ToastUtils.makeText("请输入手机号");
                } else if (!CommonUtil.isPhoneNumberValid(phoneNum)) {
                    ToastUtils.makeText("手机号码格式错误");
                } else {
                    // Cleared so the countdown started by getVercode will reveal the voice link
                    // below 30 seconds.
                    isVoice = false;
                    getVercode(phoneNum);
                }
                break;
            case R.id.submit_step:
                phoneNum = eDuserName.getText().toString().trim();
                verifyCode = ed_code.getText().toString().trim();
                if (!CommonUtil.isNetworkAvailable(this)) {
                    ToastUtils.makeText("网络连接异常");
                } else if (TextUtils.isEmpty(phoneNum)) {
                    ToastUtils.makeText("请输入手机号");
                } else if (!CommonUtil.isPhoneNumberValid(phoneNum)) {
                    ToastUtils.makeText("手机号码格式错误");
                } else if (!KUtils.verifyCode(verifyCode).equals("0")) {
                    ToastUtils.makeText(KUtils.verifyCode(verifyCode));
                } else {
                    //登录
                    applyPermission();
                }
                break;
            case R.id.tv_voice:
                phoneNum = eDuserName.getText().toString().trim();
                if (TextUtils.isEmpty(phoneNum)) {
                    ToastUtils.makeText("请输入手机号");
                } else if (!CommonUtil.isNetworkAvailable(this)) {
                    ToastUtils.makeText("网络连接异常");
                } else {
                    // 语音验证码
                    getMessageCode();
                }
                break;
            default:
                break;
        }
    }

    /**
     * Requests a voice code with type "6". On success it greys and disables both triggers and
     * restarts a 60-second countdown in voice mode. On failure, or when success is not 1, it
     * re-enables both and restores the blue link.
     */
    private void getMessageCode() {
        new RequestService(this).getMessageCode(phoneNum, "6", new ResultCallback(this) {
            @Override
            public void requestFailure(Call call, String response) {
                ToastUtils.makeText(response);
                isVoice = false;
                tv_voice.setEnabled(true);
                userVerifyCode.setEnabled(true);
                tv_voice.setTextColor(getResources().getColor(R.color.cm_blue));
            }

            @Override
            public void requestSuccess(Call call, String response) {
                DeResultBean resultBean = GsonUtils.json2bean(response, DeResultBean.class);
                if (resultBean.success == 1) {
                    ToastUtils.makeText("请注意接听电话");
                    tv_voice.setTextColor(getResources().getColor(R.color.cm_black_text9));
                    tv_voice.setEnabled(false);
                    userVerifyCode.setEnabled(false);
                    if (timer != null) {
                        timer.cancel();
                    }
                    // Set before the countdown starts, so every tick leaves the link as it is
                    // until onFinish resets the mode.
                    isVoice = true;
                    getCountdown(60);
                } else {
                    tv_voice.setEnabled(true);
                    userVerifyCode.setEnabled(true);
                    tv_voice.setTextColor(getResources().getColor(R.color.cm_blue));
                    ToastUtils.makeText(resultBean.errorMsg);
                }
            }
        });
    }

    public void init() {

    }

    private void resetPasswordSuccess() {
        LoginActivity loginActivity = new LoginActivity();
        startActivity(LoginActivity.newIntent(this));
        finish();
    }



    /**
     * Requests a text code with type "3". Only success == 1 disables the button and starts the
     * 60-second countdown; on any other result the button stays usable and only a toast appears.
     */
    private void getVercode(String phoneNum) {

        new RequestService(this).getVerCodeApi(phoneNum, "3", new ResultCallback() {
            @Override
            public void requestFailure(Call call, String response) {
                ToastUtils.makeText(response);
            }

            @Override
            public void requestSuccess(Call call, String response) {
                Gson gson = new Gson();
                VerifyCodeBean verifyCodeBean = gson.fromJson(response, VerifyCodeBean.class);
                if (verifyCodeBean.success == 1) {
                    userVerifyCode.setEnabled(false);
                    ToastUtils.makeText("获取验证码成功");
                    // 倒计时
                    getCountdown(60);
                } else {
                    ToastUtils.makeText(verifyCodeBean.errorMsg);
                }
            }
        });

    }

    /**
     * 倒计时
     *
     * @param time 秒
     */
    public void getCountdown(int time) {
        // Converts seconds to milliseconds for CountDownTimer, e.g. 60 gives 60000 ms with a tick
        // every 1000 ms.
        int stime = time * 1000;
        // Cancelling the old timer first keeps a stale countdown from overwriting the label or
        // re-enabling the buttons early.
        if (timer != null) {
            timer.cancel();
        }
        timer = new CountDownTimer(stime, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Whole seconds left, truncated: 29500 ms gives 29, so the link appears on the
                // first tick below 30 seconds.
                long time = millisUntilFinished / 1000;
                if (!isVoice) {
                    if (time < 30) {
                        tv_voice.setVisibility(View.VISIBLE);
                    }
                }
                userVerifyCode.setText("倒计时" + millisUntilFinished / 1000 + "秒");
            }

            @Override
            public void onFinish() {
                // Ends voice mode and makes both triggers usable again, with the button relabelled
                // for a new request.
                isVoice = false;
                userVerifyCode.setEnabled(true);
                tv_voice.setTextColor(getResources().getColor(R.color.cm_blue));
                tv_voice.setEnabled(true);
                userVerifyCode.setText("重新获取");
            }
        };
        timer.start();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops ticks that would otherwise touch this screen's views after it is destroyed.
        if (timer != null) {
            timer.cancel();
        }
    }

    /**
     * Role "1" is sent when BaseApplication.isBoss is set and "2" otherwise, along with a JSON
     * object of app and device details. A JSONException is only printed, so the request still goes
     * out with whatever fields were added before it.
     */
    protected void login(final String userName, String verifyCode) {
        String roletype;
        if (BaseApplication.isBoss) {
            roletype = "1";
        } else {
            roletype = "2";
        }
        org.json.JSONObject json = new org.json.JSONObject();
        try {
            json.put("appVersion", PackageUtil.getAppVersionCode(this));
            json.put("deviceSystem", "安卓");
            json.put("deviceID", SharedPreferenceUtil.getUmengToken(this));
            json.put("systemVersion", Build.VERSION.RELEASE);
            json.put("phoneBrand", CommonUtil.getPhoneBrand());
            json.put("sim", CommonUtil.getSimOperatorName(this));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Final copy of the role so the anonymous callback can pass it on to pageJump.
        final String loginRole = roletype;
        new RequestService(this).merchantVerCodeSignIn(userName, verifyCode, roletype, json, new ResultCallback() {
            @Override
            public void requestFailure(Call call, String response) {
                ToastUtils.makeText("登录失败");
            }

            @Override
            public void requestSuccess(Call call, String response) {
                Gson gson = new Gson();
                DeResultBean deResultBean = gson.fromJson(response, DeResultBean.class);
                // A missing body or value is treated as failure before success is checked; with a
                // null bean the toast gets null text.
                if (deResultBean == null || deResultBean.getValue() == null) {
                    ToastUtils.makeText((deResultBean != null ? deResultBean.errorMsg : null));
                } else if (deResultBean.success == 1) {
                    LoginBean bean = gson.fromJson(response, LoginBean.class);
                    // Token and user id are saved before pageJump so that the merchant-info
                    // request is made after they are stored.
                    MSharedPreferencesUtil.setSharedPreferences(BaseApplication.getContext(), "token", "JSESSIONID", bean.getValue().getToken().toString());
                    MSharedPreferencesUtil.setSharedPreferences(BaseApplication.getContext(), "id", "JSESSIONID_ID", bean.getValue().getId().toString());
                    pageJump(phoneNum, loginRole);
                } else {
                    ToastUtils.makeText(deResultBean.errorMsg);
                }
            }
        });
    }


    /**
     * Checks the account after login; status is the role string, which is saved only when the main
     * screen is opened.
     */
    private void pageJump(final String username, final String status) {
        //检查此账号状态
        new RequestService(this).getMerchantInfoApi(new ResultCallback(this) {
            @Override
            public void requestFailure(Call call, String response) {
                ToastUtils.makeText(response);
            }

            @Override
            public void requestSuccess(Call call, String response) {
                Gson gson = new Gson();
                QueryRegisterInfo queryRegisterInfo = gson.fromJson(response, QueryRegisterInfo.class);
          /*
          是否是商家身份
           */
                if (BaseApplication.isBoss) {
                    //商家两种情况 1.新用户  2.老用户
                    if (queryRegisterInfo.success == 1 && queryRegisterInfo.value != null && queryRegisterInfo.value.audit != null) {
                        //商家传参 >> is_ele_busi  <<0 => 在线   1=>离线
                        if (!TextUtils.isEmpty(queryRegisterInfo.value.is_ele_busi) && queryRegisterInfo.value.is_ele_busi.equals("0")) {
                            // is_ele_busi "0" means online: the flag is set and 0 is stored. Any
                            // other value, including empty, stores 1 and marks the user offline.
                            BaseApplication.isOnline = true;
                            MSharedPreferencesUtil.setSharedPreferences(TextLoginActivity.this, "LOGIN_ISONLINE", "LOGIN_STATUS_FILE", 0);
                        } else {
                            MSharedPreferencesUtil.setSharedPreferences(TextLoginActivity.this, "LOGIN_ISONLINE", "LOGIN_STATUS_FILE", 1);
                            BaseApplication.isOnline = false;
                        }
                        // audit "0" sends a new merchant to RegisterSecondActivity with the phone
                        // as appLoginName, without finishing this screen; any other audit value
                        // opens the main screen.
                        if (queryRegisterInfo.value.audit.equals("0")) {
                            //新注册填写商家信息
                            if (timer != null) {
                                timer.cancel();
                            }
                            Intent intent = new Intent();
                            intent.setClass(TextLoginActivity.this, RegisterSecondActivity.class);
                            intent.putExtra("appLoginName", username);
                            startActivity(intent);
                        } else {
                            //成功登录 辣
                            startActivity(MainActivity.newIntent(TextLoginActivity.this, 1));
                            // Saves the phone and role only on this path and the rider path, then
                            // finishes so the login screen is closed.
                            saveLoginSuccessAccountNum(phoneNum, status);
                            finish();
                        }
                    } else {
                        // Also reached when success is 1 but value or audit is missing, showing
                        // whatever errorMsg holds.
                        Misc.alert(queryRegisterInfo.errorMsg);
                    }
                }
                /*
                骑手身份
                 */
                else {
                    // Riders need only success == 1; no audit or online status is read.
                    if (queryRegisterInfo.success == 1) {
                        //成功登录
                        startActivity(MainActivity.newIntent(TextLoginActivity.this, 1));
                        saveLoginSuccessAccountNum(phoneNum, status);
                        finish();
                    } else {
                        Misc.alert(queryRegisterInfo.errorMsg);
                    }
                }
            }
        });
    }


    /**
     * request applyPermission
     */
    private void applyPermission() {
        // Requests five permissions; each of the three listener callbacks calls login, so the
        // permission result never blocks login.
        PermissionUtil permissionUtil = new PermissionUtil(this);
        permissionUtil.requestPermissions(new String[]{
                        Manifest.permission.CAMERA,
                        Manifest.permission.READ_PHONE_STATE,
                        Manifest.permission.ACCESS_COARSE_LOCATION,
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE},
                new PermissionListener() {
                    @Override
                    public void onGranted() {
                        login(phoneNum, verifyCode);
                    }

                    /**
                     * 存在拒绝权限
                     * @param deniedPermission denied permissions
                     */
                    @Override
                    public void onDenied(List<String> deniedPermission) {
                        login(phoneNum, verifyCode);
                    }

                    @Override
                    public void onShouldShowRationale(List<String> deniedPermission) {
                        login(phoneNum, verifyCode);
                    }
                });

    }

    /**
     * 保存登陆成功的user
     *
     * @param username
     */
    private void saveLoginSuccessAccountNum(String username, String status) {
        // Stores the phone number and role string through MSharedPreferencesUtil.
        MSharedPreferencesUtil.setSharedPreferences(this, "LOGIN_CONFIG", "LOGIN_FILE_NAME", username);
        MSharedPreferencesUtil.setSharedPreferences(this, "LOGIN_STATUS", "LOGIN_STATUS_FILE", status);
    }
}
