/*
 * Password-reset screen: it reads a phone number, an SMS code and a new password, and asks the
 * presenter to change the password. Tapping the code view runs a CHECK_VERIFY check on the phone
 * number and then calls the presenter's sms method. On success, onSmsSuccess starts the countdown.
 * Tapping submit runs a CHECK_FORGET_PWD check and then calls modify. On success,
 * onForgetPwdSuccess shows a toast and closes the screen. Unlike the other screens, both clicks go
 * to this activity's own onClick, which tells them apart by which view was clicked.
 */
package com.teltavel.login.main.style2;

import android.view.View;
import android.widget.TextView;

import com.lib.baseui.ui.mvp.Presenter;
import com.lib.entity.BaseBean;
import com.lib.utils.toast.ToastUtils;
import com.teltavel.login.R;
import com.teltavel.login.main.contract.IForgetPwdContract;
import com.teltavel.login.main.style2.logic.CheckParams;
import com.teltavel.login.main.style2.logic.ForgetStylePresenter;
import com.teltavel.login.util.Tools;
import com.teltavel.login.widget.CommTitleStyleILayout;
import com.teltavel.login.widget.RegistersCommonLayout;
import com.teltavel.login.widget.Watch;

/**
 * Describe: 忘记密码页面
 */
@Presenter(value = ForgetStylePresenter.class)
public class LoginModuleStyle2ForgetPwdActivity
        extends CommonRegisterXFuncAct<IForgetPwdContract.IForgetPresenter>
        implements IForgetPwdContract.IForgetView<BaseBean> {


    //重置密码说明文字
    public TextView mDescFuncTv;
    //手机号码输入布局
    public RegistersCommonLayout mPhonesFuncLayout;
    //验证码输入布局
    public RegistersCommonLayout mSmsCodeFuncLayout;
    //密码输入布局
    public RegistersCommonLayout mPwdFuncLayout;
    //提交按钮
    public TextView mLoginFuncTv;

    @Override
    public int getContentViewRsId() {
        return R.layout.login_style2_activity_forget_pwd;
    }

    @Override
    public void initView() {
        mDescFuncTv = findViewById(R.id.registers_desc_func_tv);
        mPhonesFuncLayout =
                findViewById(R.id.input_phone_func_layout);
        mSmsCodeFuncLayout =
                findViewById(R.id.count_down_func_layout);
        mPwdFuncLayout =
                findViewById(R.id.pwd_func_layout);
        mLoginFuncTv = findViewById(R.id.login_func_tv);
        // The activity itself is the listener, so onClick must compare the view it receives
        // against mLoginFuncTv.
        mLoginFuncTv.setOnClickListener(this);
        // The SMS branch in onClick fires only when the view it receives is
        // mSmsCodeFuncLayout.mTvCode.
        mSmsCodeFuncLayout.setSmsVerifyCodeCallback(this);
        Watch of = Watch.of(mPhonesFuncLayout, mSmsCodeFuncLayout, mPwdFuncLayout);
        of.verfyCodeTv(mSmsCodeFuncLayout.mTvCode)
                .beginWatch(mLoginFuncTv);
        CommTitleStyleILayout commonTitleFunc =
                findViewById(R.id.common_title_func_view);
    }

    //点击事件分发
    @Override
    public void onClick(View v) {
        // The base handling runs first, then the screen's own branches; any other view falls
        // through with no action.
        super.onClick(v);
        if (v == mLoginFuncTv) {
            okLogical();
        } else if (v == mSmsCodeFuncLayout.mTvCode) {
            //发送短信--验证码
            getVerifyCodeLogical();
        }
    }

    //http 提交数据--确定点击逻辑
    public void okLogical() {
        String phone =
                mPhonesFuncLayout.mEditTv.getText().toString().trim();
        String verifyCode =
                mSmsCodeFuncLayout.mEditTv.getText().toString().trim();
        //输入密码
        String password =
                mPwdFuncLayout.mEditTv.getText().toString().trim();
        //检测
        CheckParams params =
                new CheckParams.CheckParamsBuilder(phone)
                        .password(password)
                        .code(verifyCode)
                        .build();
        // The builder is given the password and the code, so CHECK_FORGET_PWD can check the phone,
        // password and code together.
        Boolean s = params.pass(CheckParams.CHECK_FORGET_PWD);
        if (s && getPresenter() != null) {
            // The arguments go in the order phone, new password, SMS code.
            getPresenter().modify(phone, password, verifyCode);
        }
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

    @Override
    public void showTip(String msg) {
        ToastUtils.show(msg);
    }

    @Override
    public void onSmsSuccess(BaseBean data) {
        mSmsCodeFuncLayout.start(true);
    }

    @Override
    public void onForgetPwdSuccess(BaseBean data) {
        // Closing the screen returns the user to whichever screen opened it, such as the login
        // page's forgot-password link.
        Tools.showToast("密码修改成功");
        finish();
    }

}
