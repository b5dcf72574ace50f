/*
 * Abstract base activity that the login, register and forgot-password screens extend. It fills
 * BaseActivity's init, click-dispatch, view-value and listener hooks with empty bodies, so each
 * screen overrides only the hooks it uses. It also adds two empty request hooks.
 */
package com.teltavel.login.main.style2;

import android.view.View;

import com.lib.baseui.ui.activity.BaseActivity;
import com.lib.baseui.ui.mvp.IBaseMvpContract;

/**
 * Describe: 通用登录、注册页面,只改变作用域范围,而抽象出来的页面.
 */
public abstract class CommonRegisterXFuncAct<P extends IBaseMvpContract.IBaseMvpPresenter> extends BaseActivity<P> {

    @Override
    public void init() {

    }

    @Override
    public void onClickDispatch(View v) {

    }

    /**
     * 设置View显示的值
     */
    @Override
    public void setViewsValue() {

    }

    /**
     * 事件的监听方法
     */
    @Override
    public void initListener() {

    }

    public void smsHttpRequest() {
    }

    public void execHttpRequest() {
    }
}
