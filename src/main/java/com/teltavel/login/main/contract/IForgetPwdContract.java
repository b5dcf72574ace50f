package com.teltavel.login.main.contract;

import com.lib.baseui.ui.mvp.IBaseMvpContract;

public interface IForgetPwdContract {


    /**
     * sms requests a code for the phone, and modify submits the phone, the new password and that
     * code together.
     */
    interface IForgetPresenter extends IBaseMvpContract.IBaseMvpPresenter<IForgetView> {


        /**
         * 业务请求方法
         * @param phone
         * @param password
         * @param code
         */
        void modify(String phone,String password,String code);
        void sms(String phone);
    }

    /**
     * 忘记密码相应的View
     */
    interface IForgetView<B> extends IBaseMvpContract.IBaseMvpView<IForgetPresenter>{

        /**
         * 展示通用提示
         * @param str
         */
        void showTip(String str);

        /**
         * 修改密码相应处理
         * @param b
         */
        void onForgetPwdSuccess(B b);

        /**
         * 验证码处理
         * @param b
         */
        void onSmsSuccess(B b);
    }


}
