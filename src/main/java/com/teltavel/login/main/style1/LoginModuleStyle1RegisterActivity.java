/*
 * Registration screen that takes a username, a password typed twice and an invite code, checks
 * them with CheckParams and asks the presenter to register the account. The presenter is the one
 * named in the @Presenter annotation, and it calls back into showTip, onSmsSuccess and
 * onRegisterSuccess. The three shared input layouts are reused with new hints: the countdown
 * layout holds the first password and the last layout holds the repeat. An SMS code request can
 * also be started from the countdown layout. It is validated the same way before the presenter's
 * sms call.
 */
package com.teltavel.login.main.style1;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.lib.baseui.ui.mvp.Presenter;
import com.lib.entity.BaseBean;
import com.lib.utils.toast.ToastUtils;
import com.teltavel.login.R;
import com.teltavel.login.main.contract.IRegisterContract;
import com.teltavel.login.main.style2.CommonRegisterXFuncAct;
import com.teltavel.login.main.style2.logic.CheckParams;
import com.teltavel.login.main.style2.logic.RegisterStylePresenter;
import com.teltavel.login.util.Tools;
import com.teltavel.login.widget.CommTitleStyleILayout;
import com.teltavel.login.widget.RegistersCommonLayout;
import com.teltavel.login.widget.Watch;

@Presenter(value = RegisterStylePresenter.class)
public class LoginModuleStyle1RegisterActivity
        extends CommonRegisterXFuncAct<IRegisterContract.IRegisterPresenter>
        implements IRegisterContract.IRegisterView<BaseBean> {

    TextView mDescFuncTv;
    //手机号码输入布局
    public RegistersCommonLayout mPhonesFuncLayout;
    //验证码输入布局
    public RegistersCommonLayout mSmsCodeFuncLayout;
    //密码输入布局
    public RegistersCommonLayout mPwdFuncLayout;
    //邀请码编辑
    public EditText mInviteEditView;
    //注册功能控件
    public TextView mLoginFuncTv;
    //经纬度
    public String mLatitude, mLongitude;
    /**
     * Filled by registerLogical on each tap; verifyCode and password always hold the same text,
     * taken from the middle layout.
     */
    public String verifyCode, password, re_password;
    public String phone;

    @Override
    public int getContentViewRsId() {
        return R.layout.login_style1_activity_register;
    }

    @Override
    public void initView() {
        // Sets up the title bar with the register title string before any views are bound.
        setupNavigationView().initBaseNavigation(this, R.string.login_style_rigester);
        mPhonesFuncLayout =
                findViewById(R.id.input_phone_func_layout);
        mSmsCodeFuncLayout =
                findViewById(R.id.count_down_func_layout);
        mPwdFuncLayout =
                findViewById(R.id.pwd_func_layout);
        // The hints relabel the shared layouts: username, then password in the countdown layout,
        // then the repeated password.
        mPhonesFuncLayout.mEditTv.setHint("请输入用户名");
        mSmsCodeFuncLayout.mEditTv.setHint("请输入密码");
        mPwdFuncLayout.mEditTv.setHint("再次输入密码");
        mDescFuncTv = findViewById(R.id.registers_desc_func_tv);
        mInviteEditView = findViewById(R.id.invite_edit_view);
        mLoginFuncTv = findViewById(R.id.login_func_tv);
        mLoginFuncTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                registerLogical();
            }
        });
        mSmsCodeFuncLayout.setSmsVerifyCodeCallback(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getVerifyCodeLogical();
            }
        });
        // The three layouts and the countdown's code view are handed to Watch, with the register
        // button passed to beginWatch.
        Watch of = Watch.of(mPhonesFuncLayout, mSmsCodeFuncLayout, mPwdFuncLayout);
        of.verfyCodeTv(mSmsCodeFuncLayout.mTvCode)
                .beginWatch(mLoginFuncTv);
        CommTitleStyleILayout commonTitleFunc =
                findViewById(R.id.common_title_func_view);
    }

    //验证码获取
    public void getVerifyCodeLogical() {
        // CHECK_VERIFY only needs the trimmed username, so the builder gets that single value.
        String phone = mPhonesFuncLayout.mEditTv.getText().toString().trim();
        CheckParams params = new CheckParams.CheckParamsBuilder(phone).build();
        Boolean s = params.pass(CheckParams.CHECK_VERIFY);
        // 判断是否允许获取验证码
        mSmsCodeFuncLayout.isPass = s;
        if (s && getPresenter() != null) {
            getPresenter().sms(phone);
        }
    }

    //注册逻辑
    public void registerLogical() {
        phone = mPhonesFuncLayout.mEditTv.getText().toString().trim();
        verifyCode = mSmsCodeFuncLayout.mEditTv.getText().toString().trim();
        // The password comes from the middle layout, whose hint asks for the password, not from a
        // separate field.
        password = verifyCode;
        re_password = mPwdFuncLayout.mEditTv.getText().toString().trim();
        String inviteCode = mInviteEditView.getText().toString().trim();
        CheckParams params =
                new CheckParams.CheckParamsBuilder(phone, password, re_password,
                        inviteCode).build();
        // CHECK_REG checks all four values, but only phone and password are passed to register;
        // the invite code is used only in the check.
        Boolean s = params.pass(CheckParams.CHECK_REG);
        if (s && getPresenter() != null) {
            getPresenter().register(phone, password);
        }
    }

    @Override
    public void showTip(String msg) {
        ToastUtils.show(msg);
    }

    @Override
    public void onRegisterSuccess(BaseBean data) {
        Tools.showToast("注册成功");
        finish();
    }

    @Override
    public void onSmsSuccess(BaseBean data) {
        // The countdown starts only after the presenter reports that the SMS was sent, not when
        // the button is tapped.
        mSmsCodeFuncLayout.start(true);
    }
}
