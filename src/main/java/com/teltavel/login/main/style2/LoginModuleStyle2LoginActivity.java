/*
 * Login screen: it logs in with a username and password, links to the forgot-password and register
 * screens, and offers Sina, WeChat and QQ sign-in. The login button reads both fields, runs a
 * CHECK_PHONE_LOGIN check and calls the presenter's login method. On success, onLoginSuccess
 * closes the screen. Third-party taps call UMShareAPI.getPlatformInfo with the callback built in
 * initListener. That callback sends WeChat and QQ profile maps to wxLogin and qqLogin.
 * onActivityResult passes results back to the SDK. The force flag hides both links and adds a
 * toast when the user goes back.
 */
package com.teltavel.login.main.style2;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.lib.baseui.ui.mvp.Presenter;
import com.lib.entity.BaseBean;
import com.lib.utils.activity.ActivityUtils;
import com.lib.utils.toast.ToastUtils;
import com.teltavel.login.R;
import com.teltavel.login.main.contract.ILoginContract;
import com.teltavel.login.main.listener.UmAuthListenerCallback;
import com.teltavel.login.main.style2.bean.req.QQLoginReq;
import com.teltavel.login.main.style2.bean.req.WxLoginReq;
import com.teltavel.login.main.style2.logic.CheckParams;
import com.teltavel.login.main.style2.logic.LoginStylePresenter;
import com.teltavel.login.util.Tools;
import com.teltavel.login.widget.CommTitleStyleILayout;
import com.teltavel.login.widget.RegistersCommonLayout;
import com.teltavel.login.widget.Watch;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.Map;

/**
 * Describe:登录页面,在这里具体进行定义
 */
@Presenter(value = LoginStylePresenter.class)
public class LoginModuleStyle2LoginActivity
        extends CommonRegisterXFuncAct<ILoginContract.ILoginPresenter>
        implements ILoginContract.ILoginView<BaseBean> {

    //第三方登录图标
    public ImageView mXlLoginIv;
    public ImageView mWxLoginIv;
    public ImageView mQqLoginIv;

    public CommTitleStyleILayout mCommTitleStyleILayout;
    //页面标题
    public TextView mDescFuncTv;
    //手机号码输入布局
    public RegistersCommonLayout mPhonesFuncLayout;
    //验证码输入布局
    public RegistersCommonLayout mSmsCodeFuncLayout;
    //密码输入布局
    public RegistersCommonLayout mPwdFuncLayout;
    //提交按钮
    public TextView mLoginFuncTv;
    //忘记密码
    public TextView mForgetPwdFuncTv;
    //立即注册
    public TextView mRegisterFuncTv;
    /**
     * Starts false and is never set in this class, so its branches only apply if something else
     * sets it before initView and onBackPressed run.
     */
    public boolean force = false;
    /**
     * Assigned by loginLogical just before the check and the presenter call.
     */
    public String phone, password;
    public UMShareAPI mShareAPI;
    /**
     * Stays null until initListener runs; the platform icon clicks pass it to getPlatformInfo.
     */
    UmAuthListenerCallback mUmAuthListenerCallback;

    @Override
    public int getContentViewRsId() {
        return R.layout.login_style2_activity_login;
    }

    @Override
    public void initView() {
        // Uses the application context, so the SDK handle does not depend on this activity
        // instance.
        mShareAPI = UMShareAPI.get(getApplicationContext());
        mXlLoginIv = findViewById(R.id.xl_login_iv);
        mWxLoginIv = findViewById(R.id.wx_login_iv);
        mQqLoginIv = findViewById(R.id.qq_login_iv);
        mCommTitleStyleILayout = findViewById(R.id.common_title_func_view);
        mDescFuncTv = findViewById(R.id.registers_desc_func_tv);
        mPhonesFuncLayout =
                findViewById(R.id.input_phone_func_layout);
        mSmsCodeFuncLayout =
                findViewById(R.id.count_down_func_layout);
        mPwdFuncLayout =
                findViewById(R.id.pwd_func_layout);
        mForgetPwdFuncTv = findViewById(R.id.forget_pwd_func_tv);
        mRegisterFuncTv = findViewById(R.id.reg_func_tv);
        TextView codeLoginFuncTv = findViewById(R.id.code_login_func_tv);
        mLoginFuncTv = findViewById(R.id.login_func_tv);
        mLoginFuncTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loginLogical();
            }
        });
        mSmsCodeFuncLayout.setSmsVerifyCodeCallback(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getVerifyCodeLogical();
            }
        });
        // Only visibility changes; the click listeners below are still attached to the hidden
        // links.
        if (force) {
            //不允许跳转
            mForgetPwdFuncTv.setVisibility(View.GONE);
            mRegisterFuncTv.setVisibility(View.GONE);
        }
        // The links use the activity as their listener and are matched by view in onClickDispatch.
        mForgetPwdFuncTv.setOnClickListener(this);
        mRegisterFuncTv.setOnClickListener(this);
        Watch of = Watch.of(mPhonesFuncLayout, mSmsCodeFuncLayout, mPwdFuncLayout);
        of.verfyCodeTv(mSmsCodeFuncLayout.mTvCode)
                .beginWatch(mLoginFuncTv);
        CommTitleStyleILayout commonTitleFunc = findViewById(R.id.common_title_func_view);
        // The title bar's back icon goes through onBackPressed, so its force toast also fires from
        // this icon.
        ImageView mBackFuncIv = commonTitleFunc.mBackFuncIv;
        mBackFuncIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        mPhonesFuncLayout.mEditTv.setHint("请输入用户名");
    }

    //发送短信--验证码
    public void getVerifyCodeLogical() {
        String phone =
                mPhonesFuncLayout.mEditTv.getText().toString().trim();
        CheckParams params =
                new CheckParams.CheckParamsBuilder(phone)
                        .build();
        //判断手机号码是否正确
        Boolean s = params.pass(CheckParams.CHECK_VERIFY);
        //判断是否允许获取验证码
        mSmsCodeFuncLayout.isPass = s;
        if (s && getPresenter() != null) {
            getPresenter().sms(phone);
        }
    }

    //http 提交数据--确定点击逻辑

    public void loginLogical() {
        phone = mPhonesFuncLayout.mEditTv.getText().toString().trim();
        //输入短信验证码
        String verifyCode = mSmsCodeFuncLayout.mEditTv.getText().toString().trim();
        //登录密码
        password = mPwdFuncLayout.mEditTv.getText().toString().trim();
        //检测
        CheckParams params =
                new CheckParams.CheckParamsBuilder(phone).password(password)
                        .build();
        // The check and the login request use only the phone and password; the SMS code read above
        // is not passed on.
        Boolean s = params.pass(CheckParams.CHECK_PHONE_LOGIN);
        if (s && getPresenter() != null) {
            getPresenter().login(phone, password);
        }
    }

    @Override
    public void onLoginSuccess(BaseBean data) {
        Tools.showToast("登录成功");
        finish();
    }

    @Override
    public void onBackPressed() {
        //强制登录时返回给出提示
        if (force) {
            // The toast does not block leaving; super.onBackPressed still runs, so the screen
            // closes anyway.
            Tools.showToast("用户已在其他设备登录");
        }
        super.onBackPressed();
    }

    @Override
    public void onClickDispatch(View v) {
        super.onClickDispatch(v);
        if (v == mForgetPwdFuncTv) {
            // Both links start their screens with the application context and leave this screen
            // open underneath.
            ActivityUtils.launchActivity(getApplicationContext(),
                    LoginModuleStyle2ForgetPwdActivity.class);
        } else if (v == mRegisterFuncTv) {
            ActivityUtils.launchActivity(getApplicationContext(),
                    LoginModuleStyle2RegisterActivity.class);
        } else if (v == mXlLoginIv) {
            // A Sina result reaches onComplete but has no case in the switch, so it falls to the
            // default branch.
            mShareAPI.getPlatformInfo(LoginModuleStyle2LoginActivity.this, SHARE_MEDIA.SINA,
                    mUmAuthListenerCallback);
        } else if (v == mWxLoginIv) {
            mShareAPI.getPlatformInfo(LoginModuleStyle2LoginActivity.this, SHARE_MEDIA.WEIXIN,
                    mUmAuthListenerCallback);
        } else if (v == mQqLoginIv) {
            mShareAPI.getPlatformInfo(LoginModuleStyle2LoginActivity.this, SHARE_MEDIA.QQ,
                    mUmAuthListenerCallback);
        }

    }

    @Override
    public void showTip(String msg) {
        ToastUtils.show(msg);
    }

    @Override
    public void onSmsSuccess(BaseBean data) {
        mSmsCodeFuncLayout.start(true);
    }

    @Override
    public void initListener() {
        // This uses the icon views found in initView, so initView must already have run.
        super.initListener();
        mXlLoginIv.setOnClickListener(this);
        mWxLoginIv.setOnClickListener(this);
        mQqLoginIv.setOnClickListener(this);
        mUmAuthListenerCallback = new UmAuthListenerCallback() {
            @Override
            public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
                // The parent callback runs first, then the platform decides which profile mapper
                // is used.
                super.onComplete(platform, action, data);
                switch (platform) {
                    case WEIXIN:
                        wxLogin(data);
                        break;
                    case QQ:
                        qqLogin(data);
                        break;
                    default:
                        break;
                }
            }
        };
    }

    /**
     * Copies the WeChat profile map into a WxLoginReq: openid to openId, iconurl to avatar and
     * name to nickname. Keys missing from the map give null values.
     */
    private void wxLogin(Map<String, String> data) {
        String openId = data.get("openid");
        String iconurl = data.get("iconurl");
        String uniqueId = data.get("unionid");
        String name = data.get("name");
        String gender = data.get("gender");
        WxLoginReq wxLoginReq = new WxLoginReq();
        wxLoginReq.setAvatar(iconurl);
        wxLoginReq.setNickname(name);
        wxLoginReq.setOpenId(openId);
    }

    /**
     * QQ reports its identifier under uid, which is stored as openId, along with name as nickname
     * and iconurl as avatar.
     */
    private void qqLogin(Map<String, String> data) {
        String name = data.get("name");
        String openId = data.get("uid");
        String iconurl = data.get("iconurl");
        QQLoginReq qqLoginReq = new QQLoginReq();
        qqLoginReq.setNickname(name);
        qqLoginReq.setAvatar(iconurl);
        qqLoginReq.setOpenId(openId);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The result is forwarded to UMShareAPI so the SDK can finish the authorization it started
        // and reach mUmAuthListenerCallback.
        UMShareAPI.get(getApplicationContext()).onActivityResult(requestCode, resultCode, data);
    }
}
