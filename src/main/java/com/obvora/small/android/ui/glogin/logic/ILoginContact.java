/*
 * Declares the login MVP contract: the presenter starts password logins, verification-code logins
 * and code requests, and reports each result back through the paired view callbacks.
 */
package com.obvora.small.android.ui.glogin.logic;

import com.obvora.small.android.data.bean.user.LoginBean;
import com.lib.baseui.ui.mvp.IBaseMvpContract;

/**
 * ClassName : ILoginContact
 * Description : 登陆Presenter，View统一管理
 */
public interface ILoginContact {
    interface  ILoginView extends IBaseMvpContract.IBaseMvpView<ILoginPresenter> {
        /**
         * Receives the parsed login result, or null when the request failed.
         */
        void loginCallback(LoginBean loginBean);

        void requestVerifyCodeCallback(boolean isSuccess);

    }

    interface ILoginPresenter extends IBaseMvpContract.IBaseMvpPresenter<ILoginView> {
        void loginByPassword(String phone, String password, int type);

        void loginByPhone(String phone, String verifyCode, int type);

        void requestVerifyCode(String phone);
    }
}
