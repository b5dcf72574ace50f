/*
 * Defines the login screen's presenter and view. The presenter can request a code or log in by
 * phone and code, by account and password, or by a WeChat code. The view gets a boolean for the
 * code request and a bean for each successful login.
 */
package com.obvora.small.android.ui.login.logic;

import com.obvora.small.android.data.bean.user.LoginBean;
import com.obvora.small.android.data.bean.user.WechatLoginBean;
import com.lib.baseui.ui.mvp.IBaseMvpContract;

public interface ILoginContract {

    interface ILoginPresenter extends IBaseMvpContract.IBaseMvpPresenter<ILoginView> {
        void loadVerifyCode(String phone);

        void login(String phone, String code);

        void loginByPassword(String account, String password);

        void loadByWechat(String code);
    }

    interface ILoginView extends IBaseMvpContract.IBaseMvpView<ILoginPresenter> {
        void loadVerifyCodeCallback(boolean isSuccess);

        void loginSuccess(LoginBean bean);
        void wechatLoginSuccess(WechatLoginBean bean);
    }
}
