/*
 * Pairs the login presenter with its view. The presenter takes a phone and password for login, or
 * a phone number for an SMS code. The view gets results back as a tip, a login success or an SMS
 * success, typed by B.
 */
package com.teltavel.login.main.contract;

import com.lib.baseui.ui.mvp.IBaseMvpContract;

public interface ILoginContract {

    interface ILoginPresenter extends IBaseMvpContract.IBaseMvpPresenter<ILoginView> {
            void login(String phone,String password);
            void sms(String phone);
    }

    interface ILoginView<B> extends IBaseMvpContract.IBaseMvpView<ILoginPresenter>{

        /**
         * 展示通用提示
         * @param str
         */
        void showTip(String str);

        /**
         * 登录相应处理
         * @param b
         */
        void onLoginSuccess(B b);

        /**
         * 验证码处理
         * @param b
         */
        void onSmsSuccess(B b);
    }







}
