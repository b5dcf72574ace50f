/*
 * Forgot-password screen whose presenter, ForgetStylePresenter, is bound by @Presenter. initView
 * finds the phone, code and password inputs and the submit button, and Watch ties the inputs and
 * the code link to that button. Submitting trims the three fields, validates them with
 * CHECK_FORGET_PWD and calls modify. Tapping the code link validates only the phone with
 * CHECK_VERIFY and calls sms. Replies arrive through showTip, onForgetPwdSuccess, which toasts and
 * closes the screen, and onSmsSuccess, which starts the code countdown.
 */
package com.teltavel.login.main.style1;

import android.view.View;
import android.widget.TextView;

import com.lib.baseui.ui.mvp.Presenter;
import com.lib.entity.BaseBean;
import com.lib.utils.toast.ToastUtils;
import com.teltavel.login.R;
import com.teltavel.login.main.contract.IForgetPwdContract;
import com.teltavel.login.main.style2.CommonRegisterXFuncAct;
import com.teltavel.login.main.style2.logic.CheckParams;
import com.teltavel.login.main.style2.logic.ForgetStylePresenter;
import com.teltavel.login.util.Tools;
import com.teltavel.login.widget.CommTitleStyleILayout;
import com.teltavel.login.widget.RegistersCommonLayout;
import com.teltavel.login.widget.Watch;

@Presenter(ForgetStylePresenter.class)
@SuppressWarnings("all")
public class LoginModuleStyle1ForgetPwdActivity extends CommonRegisterXFuncAct<IForgetPwdContract.IForgetPresenter>
    implements IForgetPwdContract.IForgetView<BaseBean>{

    public TextView mDescFuncTv; //描述信息
    public RegistersCommonLayout mPhonesFuncLayout; //手机号码
    public RegistersCommonLayout mSmsCodeFuncLayout; //验证码
    public RegistersCommonLayout mPwdFuncLayout; //密码
    public TextView mLoginFuncTv;//登录按钮


    @Override
    public void initView() {
        setupNavigationView().initBaseNavigation(this,R.string.login_style_forget);
        mDescFuncTv = (TextView) findViewById(R.id.registers_desc_func_tv);
        mPhonesFuncLayout = (RegistersCommonLayout)findViewById(R.id.input_phone_func_layout);
        mSmsCodeFuncLayout = (RegistersCommonLayout) findViewById(R.id.count_down_func_layout);
        mPwdFuncLayout = (RegistersCommonLayout) findViewById(R.id.pwd_func_layout);
        mLoginFuncTv = (TextView) findViewById(R.id.login_func_tv);
        // Submit clicks arrive in onClick below, which compares the view against mLoginFuncTv.
        mLoginFuncTv.setOnClickListener(this);
        // onClick below tells a code-link tap apart by comparing the view with
        // mSmsCodeFuncLayout.mTvCode.
        mSmsCodeFuncLayout.setSmsVerifyCodeCallback(this);
        Watch.of(mPhonesFuncLayout,mSmsCodeFuncLayout,mPwdFuncLayout).verfyCodeTv(mSmsCodeFuncLayout.mTvCode).beginWatch(mLoginFuncTv);
        CommTitleStyleILayout layout = (CommTitleStyleILayout) findViewById(R.id.common_title_func_view);
    }

    @Override
    public int getContentViewRsId() {
        return R.layout.login_style1_activity_forget_pwd;
    }

    @Override
    public void onClick(View view) {
        // The base class handles the click first, then this screen checks its own two views.
        super.onClick(view);
        if (view == mLoginFuncTv){
            okLogical();
        }else if (view == mSmsCodeFuncLayout.mTvCode){
            getVerifyCodeLogical();
        }
    }


    public void okLogical() {
        String phone = mPhonesFuncLayout.mEditTv.getText().toString().trim();
        String code = mSmsCodeFuncLayout.mEditTv.getText().toString().trim();
        String pwd = mPwdFuncLayout.mEditTv.getText().toString().trim();
        // The phone goes into the builder constructor, and the password and code are added before
        // build, so CHECK_FORGET_PWD can check all three.
        CheckParams checkPramas = new CheckParams.CheckParamsBuilder(phone).password(pwd).code(code).build();
        boolean ispass = checkPramas.pass(CheckParams.CHECK_FORGET_PWD);
        // If no presenter is attached, a tap that passes validation simply does nothing.
        if (ispass && getPresenter() != null){
            getPresenter().modify(phone,pwd,code);
        }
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



    @Override
    public void showTip(String str) {
        ToastUtils.show(str);
    }

    @Override
    public void onForgetPwdSuccess(BaseBean baseBean) {
        Tools.showToast("密码修改成功");
        // After a successful change the screen closes and returns to the previous one.
        finish();
    }

    @Override
    public void onSmsSuccess(BaseBean baseBean) {
        // The countdown starts only after the presenter reports the SMS request succeeded, not
        // when the link is tapped.
        mSmsCodeFuncLayout.start(true);
    }
}
