/*
 * Style-1 login screen that offers account and password login through LoginStylePresenter and
 * third-party login through UMShareAPI. initView finds the views, sends the login button and code
 * link to their own handlers, and applies the force flag. initListener wires the Sina, WeChat and
 * QQ icons and builds the auth callback; its onComplete hands WeChat and QQ profile maps to
 * wxLogin and qqLogin. onActivityResult forwards results to UMShareAPI so the social authorization
 * can finish. Presenter results come back through showTip, onLoginSuccess, which toasts and closes
 * the screen, and onSmsSuccess, which starts the code countdown.
 */
package com.teltavel.login.main.style1;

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
import com.teltavel.login.main.style2.CommonRegisterXFuncAct;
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

@Presenter(LoginStylePresenter.class)
@SuppressWarnings("all")
public class LoginModuleStyle1LoginActivity extends CommonRegisterXFuncAct<ILoginContract.ILoginPresenter>
    implements ILoginContract.ILoginView<BaseBean>{

    public CommTitleStyleILayout mCommTitleStyleILayout;
    public TextView mDescFuncTv; //描述信息
    public RegistersCommonLayout mPhonesFuncLayout; //手机号码
    public RegistersCommonLayout mSmsCodeFuncLayout; //验证码
    public RegistersCommonLayout mPwdFuncLayout; //密码
    public TextView mForgetPwdFuncTv;//忘记密码
    public TextView mRegisterFuncTv; //注册按钮
    public TextView mLoginFuncTv;//登录按钮

    public ImageView mXlLoginIv; // 新浪登录
    public ImageView mWxLoginIv; //微信登录
    public ImageView mQqLoginIv; //QQ登录
    public UMShareAPI mShareAPI;
    /**
     * Assigned in initListener. It is the listener passed to every getPlatformInfo call, so it
     * must be set before a social icon is tapped.
     */
    UmAuthListenerCallback mUmAuthListenerCallback;


    /**
     * Filled by loginLogical each time the button is pressed, holding the trimmed input last sent
     * to the presenter.
     */
    public String phone; //登录手机号码
    public String password;// 登录密码
    /**
     * When true, initView hides the forget and register links, and every back press shows a toast
     * saying the user is logged in on another device. initView is the only place that reads it for
     * hiding, so it must be true before initView runs.
     */
    public boolean force = false;

    @Override
    public void initView() {
        setupNavigationView().initBaseNavigation(this, R.string.login_style_login);
        // The UMShareAPI instance is obtained with the application context and reused for every
        // social icon click.
        mShareAPI = UMShareAPI.get(getApplicationContext());
        mXlLoginIv = (ImageView) findViewById(R.id.xl_login_iv);
        mWxLoginIv = (ImageView) findViewById(R.id.wx_login_iv);
        mQqLoginIv = (ImageView) findViewById(R.id.qq_login_iv);
        mCommTitleStyleILayout = (CommTitleStyleILayout) findViewById(R.id.common_title_func_view);
        mDescFuncTv = (TextView) findViewById(R.id.registers_desc_func_tv);
        mPhonesFuncLayout = (RegistersCommonLayout) findViewById(R.id.input_phone_func_layout);
        mSmsCodeFuncLayout = (RegistersCommonLayout) findViewById(R.id.count_down_func_layout);
        mPwdFuncLayout = (RegistersCommonLayout) findViewById(R.id.pwd_func_layout);
        mForgetPwdFuncTv = (TextView) findViewById(R.id.forget_pwd_func_tv);
        mRegisterFuncTv = (TextView) findViewById(R.id.reg_func_tv);
        TextView codeLoginFuncTv = (TextView) findViewById(R.id.code_login_func_tv);
        mLoginFuncTv = (TextView) findViewById(R.id.login_func_tv);
        // The login button gets its own listener and calls loginLogical directly, not through
        // onClickDispatch.
        mLoginFuncTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                loginLogical();
            }
        });
        // A code-link tap goes straight to getVerifyCodeLogical.
        mSmsCodeFuncLayout.setSmsVerifyCodeCallback(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
               getVerifyCodeLogical();
            }
        });


        if (force){
            mForgetPwdFuncTv.setVisibility(View.GONE);
            mRegisterFuncTv.setVisibility(View.GONE);
        }
        mForgetPwdFuncTv.setOnClickListener(this);
        mRegisterFuncTv.setOnClickListener(this);
        // Watch links the three inputs and the code link to the login button.
        Watch.of(mPhonesFuncLayout, mSmsCodeFuncLayout, mPwdFuncLayout).verfyCodeTv(mSmsCodeFuncLayout.mTvCode).beginWatch(mLoginFuncTv);
        CommTitleStyleILayout layout = (CommTitleStyleILayout) findViewById(R.id.common_title_func_view);
        // The title-bar back icon goes through onBackPressed, so the force toast also shows for
        // this button.
        layout.mBackFuncIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        // The phone field's hint is replaced with "Please enter username".
        mPhonesFuncLayout.mEditTv.setHint("请输入用户名");
    }


    /**
     * 获取验证码的回调处理
     */
    public void getVerifyCodeLogical(){
        String phone = mPhonesFuncLayout.mEditTv.getText().toString().trim();
        CheckParams checkPramas = new CheckParams.CheckParamsBuilder(phone).build();
        boolean ispass = checkPramas.pass(CheckParams.CHECK_VERIFY);
        // The check result is stored on the code layout whether it passed or failed, before any
        // request is made.
        mSmsCodeFuncLayout.isPass = ispass;
        if (ispass && getPresenter() != null){
            getPresenter().sms(phone);
        }

    }

    /**
     * 登录逻辑处理
     */
    public void loginLogical(){
        phone = mPhonesFuncLayout.mEditTv.getText().toString().trim();
        String code = mSmsCodeFuncLayout.mEditTv.getText().toString().trim();
        password = mPwdFuncLayout.mEditTv.getText().toString().trim();
        // Only the phone and password are put into the builder and checked with CHECK_PHONE_LOGIN,
        // so login does not depend on the SMS code field.
        CheckParams checkPramas = new CheckParams.CheckParamsBuilder(phone).password(password).build();
        boolean ispass = checkPramas.pass(CheckParams.CHECK_PHONE_LOGIN);
        // With no presenter attached, a valid login tap does nothing.
        if (ispass && getPresenter() != null){
            getPresenter().login(phone,password);
        }
    }

    @Override
    public int getContentViewRsId() {
        return R.layout.login_style1_activity_login;
    }


    @Override
    public void onBackPressed() {
        // The toast is shown before super closes the activity.
        if (force){
            Tools.showToast("用户已在其他设备登录");
        }
        super.onBackPressed();

    }

    @Override
    public void onClickDispatch(View view) {
        // The base click handling runs first, then the forget, register and social views are
        // checked one by one.
        super.onClickDispatch(view);
        if (view == mForgetPwdFuncTv){
            ActivityUtils.launchActivity(getApplicationContext(),LoginModuleStyle1ForgetPwdActivity.class);
        }else if (view == mRegisterFuncTv){
            ActivityUtils.launchActivity(getApplicationContext(),LoginModuleStyle1RegisterActivity.class);
        }else if (view == mXlLoginIv){
            // The Sina result reaches onComplete, but the SINA case there does nothing.
            mShareAPI.getPlatformInfo(this, SHARE_MEDIA.SINA, mUmAuthListenerCallback);
        }else if (view == mWxLoginIv){
            mShareAPI.getPlatformInfo(this, SHARE_MEDIA.WEIXIN, mUmAuthListenerCallback);
        }else if (view == mQqLoginIv){
            mShareAPI.getPlatformInfo(this, SHARE_MEDIA.QQ, mUmAuthListenerCallback);
        }
    }

    @Override
    public void showTip(String str) {
        ToastUtils.show(str);
    }

    @Override
    public void onLoginSuccess(BaseBean baseBean) {
        Tools.showToast("登录成功");
        // After a successful login the screen closes.
        finish();
    }

    @Override
    public void onSmsSuccess(BaseBean baseBean) {
        // The countdown starts only once the presenter reports the SMS request succeeded.
        mSmsCodeFuncLayout.start(true);
    }

    @Override
    public void initListener() {
        super.initListener();
        mXlLoginIv.setOnClickListener(this);
        mWxLoginIv.setOnClickListener(this);
        mQqLoginIv.setOnClickListener(this);
        // This anonymous subclass keeps the base error and cancel toasts. Its onComplete runs the
        // empty super method, then sends WEIXIN to wxLogin and QQ to qqLogin; SINA and any other
        // platform fall through with no action.
        mUmAuthListenerCallback = new UmAuthListenerCallback(){
            @Override
            public void onComplete(SHARE_MEDIA share_media, int i, Map<String, String> map) {
                super.onComplete(share_media, i, map);
                switch (share_media){
                    case SINA:
                        break;
                    case WEIXIN:
                        wxLogin(map);
                        break;
                    case QQ:
                        qqLogin(map);
                        break;
                }
            }
        };
    }


    /**
     * Copies WeChat profile entries into a WxLoginReq: openid becomes the open id, iconurl the
     * avatar and name the nickname. A missing key gives null from Map.get, and that null is passed
     * on to the setter.
     */
    private void wxLogin(Map<String, String> map) {
        String snsuid = map.get("openid");
        String smallIcon = map.get("iconurl");//获取头像
        String unionid = map.get("unionid");
        String realName = map.get("name");//获取昵称
        String gender = map.get("gender");//获取性别
        WxLoginReq req = new WxLoginReq();
        req.setAvatar(smallIcon);
        req.setNickname(realName);
        req.setOpenId(snsuid);
    }

    /**
     * Copies QQ profile entries into a QQLoginReq: uid becomes the open id, name the nickname and
     * iconurl the avatar. Missing keys come through as null.
     */
    private void qqLogin(Map<String, String> map){
        String nickName = map.get("name");
        String uid = map.get("uid");
        String icon = map.get("iconurl");
        QQLoginReq req = new QQLoginReq();
        req.setNickname(nickName);
        req.setAvatar(icon);
        req.setOpenId(uid);

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // UMShareAPI needs this activity result to finish the authorization and call
        // mUmAuthListenerCallback; without it, social login results are not delivered.
        UMShareAPI.get(getApplicationContext()).onActivityResult(requestCode, resultCode, data);
    }
}
