/*
 * Shows the login screen with two role tabs, checks the phone number and password, asks for
 * runtime permissions and then logs in through RequestService. The tab chosen sets the shared
 * static BaseApplication.isBoss flag. That flag decides the status code sent to the server, which
 * register and forget-password controls appear, and how the merchant-info reply is handled. Calls
 * run in the order onClick, applyPermission, login, pageJump. On a full success the token and id
 * are stored, WebSocketService is started if needed, and either the second registration step or
 * MainActivity opens.
 */
package com.obvora.small.android.controller.activity.login;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.text.TextUtils;
import android.view.KeyEvent;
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
import com.obvora.small.android.library.util.PhoneAndPasswordCheckUtil;
import com.obvora.small.android.library.util.SharedPreferenceUtil;
import com.obvora.small.android.library.widget.ImageLoader;
import com.obvora.small.android.model.beans.activities.QueryRegisterInfo;
import com.obvora.small.android.model.beans.login.LoginBean;
import com.obvora.small.android.network.RequestService;
import com.obvora.small.android.network.ResultCallback;
import com.obvora.small.android.network.WebSocketService;
import com.obvora.small.android.network.utils.ServiceUtils;
import com.obvora.small.android.util.AppManager;
import com.obvora.small.android.util.CommonUtil;
import com.obvora.small.android.util.ToastUtils;
import com.obvora.small.android.util.permission.PermissionListener;
import com.obvora.small.android.util.permission.PermissionUtil;
import com.obvora.small.android.view.ui.EmojiEditText;

import java.util.List;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

public class LoginActivity extends BaseActivity {

    private static final String INTENT_ACTIVITY_CLASS = "activity_class";
    private Button loginButton;
    private EditText loginUserName, loginUserPassWord;
    private TextView registerTV, loginTab1, loginTab3,
            forgetPSWTV;
    /**
     * Time in milliseconds of the last back press that showed the exit prompt; starting at 0 means
     * the first press always shows the prompt.
     */
    private long exitTime = 0;
    /**
     * Trimmed input captured in onClick and read again inside the permission callbacks, so both
     * must be set before applyPermission runs.
     */
    private String userName, userPSW;

    public static Intent newIntent(Context context) {
        Intent intent = new Intent(context, LoginActivity.class);

        return intent;
    }

    @Override
    protected int getContentView() {
        return R.layout.login_activity;
    }

    @Override
    protected void initView() {
        setHeaderShow(false);
        setHeaderShow(true);
        setCenterText("登录");
        setRightTxt("短信登录");
        loginTab1 = (TextView) findViewById(R.id.login_tab1);
        loginTab3 = (TextView) findViewById(R.id.login_tab3);
        // Tab1 is activated here, so the check below always takes its first branch and isBoss is
        // reset to true each time the view is built.
        loginTab1.setActivated(true);
        loginTab1.setOnClickListener(this);
        loginTab3.setOnClickListener(this);
        if (loginTab1.isActivated()) {
            BaseApplication.isBoss = true;
        } else if (loginTab3.isActivated()) {
            BaseApplication.isBoss = false;
        }
        loginUserName = (EditText) findViewById(R.id.login_username);
        loginUserPassWord = (EditText) findViewById(R.id.new_password);
        // Only the username field gets the emoji filter; the password field does not.
        EmojiEditText.addEmojiFilter(loginUserName);
        registerTV = (TextView) findViewById(R.id.login_register);
        forgetPSWTV = (TextView) findViewById(R.id.login_forget_password);
        forgetPSWTV.setOnClickListener(this);
        registerTV.setOnClickListener(this);
        // Matches the register link and forget-password link to the role: merchant accounts can
        // register and reset passwords, while staff see a disabled hint and no reset link.
        if (BaseApplication.isBoss) {
            setRegisterText("点击注册商家账号", getResources().getColor(R.color.cm_blue));
            registerTV.setEnabled(true);
            forgetPSWTV.setVisibility(View.VISIBLE);
        } else if (!BaseApplication.isBoss) {
            setRegisterText("店员注册请下载小确幸用户版", getResources().getColor(R.color.register_text));
            registerTV.setEnabled(false);
            forgetPSWTV.setVisibility(View.GONE);
        }
        loginButton = (Button) findViewById(R.id.login_button);
        loginButton.setEnabled(true);
        loginButton.setOnClickListener(this);
    }

    @Override
    public void onRightTxtClick(View view) {
        // Opens SMS login as a separate screen; this activity is not finished, so back returns
        // here.
        startActivity(TextLoginActivity.newIntent(LoginActivity.this));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.login_button:
                // The values are kept in fields rather than passed along, because the permission
                // callbacks read them later.
                userName = loginUserName.getText().toString().trim();
                userPSW = loginUserPassWord.getText().toString().trim();
                // When isPhoneRight rejects the name, this click does nothing more here.
                if (PhoneAndPasswordCheckUtil.isPhoneRight(BaseApplication.getContext(), userName, true)) {
                    if (userPSW == null || userPSW.isEmpty()) {
                        Misc.alertLogin(R.string.pwd_notempty);
                    } else {
                        // Checks run in order: empty password, then phone format, then network;
                        // the flow reaches the permission request, and from there login, only when
                        // all pass.
                        if (!CommonUtil.isPhoneNumberValid(userName)) {
                            ToastUtils.makeText("手机号码格式错误");
                        } else if (CommonUtil.isNetworkAvailable(LoginActivity.this)) {
                            applyPermission();
                        } else {
                            ToastUtils.makeText("网络连接异常");
                        }
                    }
                }
                break;
            case R.id.login_forget_password:
                startActivity(ForgetPSWActivity.newIntent(LoginActivity.this));
                break;
            case R.id.login_register:
                registerJump();
                break;
            // The two tab handlers keep the tabs mutually exclusive and repeat initView's
            // role-dependent setup; tab1 sets isBoss to true and tab3 sets it to false.
            case R.id.login_tab1:
                BaseApplication.isBoss = true;
                loginTab1.setActivated(true);
                loginTab3.setActivated(false);
                registerTV.setEnabled(true);
                forgetPSWTV.setVisibility(View.VISIBLE);
                setRegisterText("点击注册商家账号", getResources().getColor(R.color.cm_blue));
                break;
            case R.id.login_tab3:
                BaseApplication.isBoss = false;
                loginTab1.setActivated(false);
                loginTab3.setActivated(true);
                registerTV.setEnabled(false);
                forgetPSWTV.setVisibility(View.GONE);
                setRegisterText("店员注册请下载小确幸用户版", getResources().getColor(R.color.register_text));
                break;
        }
    }

    /*
* 用户登录接口
*/
    protected void login(final String userName, final String psw) {
        // Role code sent to the server: "1" when isBoss is set, "2" otherwise; the same value is
        // saved with the account after a completed login.
        final String status;
        if (BaseApplication.isBoss) {
            status = "1";
        } else {
            status = "2";
        }

        // Device details sent with the login. A JSONException only prints its trace, and the
        // request still goes out with the fields put before it.
        JSONObject json = new JSONObject();
        try {
            json.put("appVersion", PackageUtil.getAppVersionCode(LoginActivity.this));
            json.put("deviceSystem", "安卓");
            json.put("deviceID", SharedPreferenceUtil.getUmengToken(this));
            json.put("systemVersion", android.os.Build.VERSION.RELEASE);
            json.put("phoneBrand", CommonUtil.getPhoneBrand());
            json.put("sim", CommonUtil.getSimOperatorName(LoginActivity.this));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        new RequestService(LoginActivity.this).getLoginDataApi(userName, psw, status, json, new ResultCallback(this) {
            @Override
            public void requestSuccess(Call call, String response) {
                Gson gson = new Gson();
                LoginBean deResultBean = gson.fromJson(response, LoginBean.class);
                // Only a non-null value with success == 1 stores the token and id and goes on to
                // pageJump; a non-null value with another success code shows the server's
                // errorMsg.
                if (deResultBean != null && deResultBean.getValue() != null) {
                    if (deResultBean.getSuccess() == 1) {
                        MSharedPreferencesUtil.setSharedPreferences(BaseApplication.getContext(), "token", "JSESSIONID", deResultBean.getValue().getToken().toString());
                        MSharedPreferencesUtil.setSharedPreferences(BaseApplication.getContext(), "id", "JSESSIONID_ID", deResultBean.getValue().getId().toString());
                        pageJump(userName, status);
                    } else {
                        Misc.alert(deResultBean.getErrorMsg());
                    }
                } else {
                    // When parsing gives no bean, null is passed to the toast; when the bean has
                    // no value, its errorMsg is shown.
                    ToastUtils.makeText(deResultBean != null ? deResultBean.getErrorMsg() : null);
                }
            }

            @Override
            public void requestFailure(Call call, String response) {
                ToastUtils.makeText(response);
            }
        });
    }


    //获取商户信息并跳转页面
    private void pageJump(final String username, final String status) {
        // Runs only after a successful login. On every successful reply, WebSocketService is
        // started first if the running-services check does not find it by its full class name.
        new RequestService(LoginActivity.this).getMerchantInfoApi(new ResultCallback(this) {
            @Override
            public void requestSuccess(Call call, String response) {
                //判断service是否启动,没有启动则先启动service
                if(!ServiceUtils.isServiceRunning(LoginActivity.this,"com.obvora.small.android.network.WebSocketService")){
                    startService(new Intent(LoginActivity.this,WebSocketService.class));
                }
                Gson gson = new Gson();
                QueryRegisterInfo queryRegisterInfo = null;
                queryRegisterInfo = gson.fromJson(response, QueryRegisterInfo.class);
                // Merchant path: a non-null audit means the merchant info has been filled in. An
                // is_ele_busi of "0" sets isOnline to true and stores 0 under LOGIN_ISONLINE; an
                // empty or any other value stores 1 and sets isOnline to false.
                if (BaseApplication.isBoss) {
                    if (queryRegisterInfo.success == 1) {
                        if (queryRegisterInfo.value != null &&
                                queryRegisterInfo.value.audit != null) {//说明完善了商户信息
                            //保存该账号的基本信息
                            if (!TextUtils.isEmpty(queryRegisterInfo.value.is_ele_busi) && queryRegisterInfo.value.is_ele_busi.equals("0")) {
                                BaseApplication.isOnline = true;
                                MSharedPreferencesUtil.setSharedPreferences(LoginActivity.this, "LOGIN_ISONLINE",
                                        "LOGIN_STATUS_FILE", 0);
                            } else {
                                MSharedPreferencesUtil.setSharedPreferences(LoginActivity.this, "LOGIN_ISONLINE",
                                        "LOGIN_STATUS_FILE", 1);
                                BaseApplication.isOnline = false;
                            }
                            // An audit of "0" opens RegisterSecondActivity with the login name and
                            // keeps this screen open; any other audit value opens MainActivity
                            // with argument 1, saves the account and closes the login screen.
                            if (queryRegisterInfo.value.audit.equals("0")) {
                                Intent intent = new Intent();
                                intent.setClass(LoginActivity.this, RegisterSecondActivity.class);
                                intent.putExtra("appLoginName", username);
                                startActivity(intent);
                            } else {
                                startActivity(MainActivity.newIntent(LoginActivity.this, 1));
                                saveLoginSuccessAccountNum(userName, status);
                                finish();
                            }
                        } else {//信息不完善
                            Misc.alert(queryRegisterInfo.errorMsg);
                        }
                    } else {
                        Misc.alert(queryRegisterInfo.errorMsg);
                    }
                } else {//店员登录
                    // Staff accounts skip the audit and online checks, so success alone opens
                    // MainActivity and saves the account.
                    if (queryRegisterInfo.success == 1) {
                        startActivity(MainActivity.newIntent(LoginActivity.this, 1));
                        saveLoginSuccessAccountNum(userName, status);
                        finish();
                    } else {
                        Misc.alert(queryRegisterInfo.errorMsg);
                    }
                }
            }

            @Override
            public void requestFailure(Call call, String response) {
                ToastUtils.makeText(response);
            }
        });
    }

    /**
     * Asks for five runtime permissions. Every callback calls login with the saved fields, so the
     * login goes ahead whether the permissions are granted, denied or need a rationale.
     */
    private void applyPermission() {
        PermissionUtil permissionUtil = new PermissionUtil(this);
        permissionUtil.requestPermissions(new String[]{Manifest.permission.CAMERA,
                        Manifest.permission.READ_PHONE_STATE,
                        Manifest.permission.ACCESS_COARSE_LOCATION,
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE},
                new PermissionListener() {
                    @Override
                    public void onGranted() {
                        login(userName, userPSW);
                    }

                    @Override
                    public void onDenied(List<String> deniedPermission) {
                        login(userName, userPSW);
                    }

                    @Override
                    public void onShouldShowRationale(List<String> deniedPermission) {
                        login(userName, userPSW);
                    }
                });
    }

    //保存登陆成功的账号
    private void saveLoginSuccessAccountNum(final String phoneNum, final String status) {
        // Stores the phone number and the role status code in shared preferences once a login has
        // completed.
        MSharedPreferencesUtil.setSharedPreferences(this, "LOGIN_CONFIG", "LOGIN_FILE_NAME", phoneNum);
        MSharedPreferencesUtil.setSharedPreferences(this, "LOGIN_STATUS", "LOGIN_STATUS_FILE", status);
    }

    /**
     * Used by initView and both tab handlers to swap the register hint's text and colour together.
     */
    protected void setRegisterText(String text, int color) {
        registerTV.setText(text);
        registerTV.setTextColor(color);
    }

    private void showPB() {
        showProgressBar(true);
    }

    protected void registerJump() {
        startActivity(new Intent(LoginActivity.this, RegisterActivity.class));
    }

    private void disPB() {
        showProgressBar(false);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            // Double press to exit: a back press more than 2000 ms after the last prompt shows the
            // prompt and resets the timer, and a second press within 2000 ms clears the in-memory
            // image cache and exits the app. For example, presses at 10000 and 11500 ms prompt and
            // then exit. Back is always consumed here.
            if ((System.currentTimeMillis() - exitTime) > 2000) {
                Misc.alert("再按一次退出程序");
                exitTime = System.currentTimeMillis();
            } else {
                //清除缓存中的图片
                ImageLoader.clearMemory();
                AppManager.getAppManager().AppExit(this);
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
