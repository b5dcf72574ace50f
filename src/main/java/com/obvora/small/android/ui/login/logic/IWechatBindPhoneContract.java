/*
 * Couples a presenter that sends a verification code and binds a phone to a WeChat openId with a
 * view told of the code result and the resulting login bean.
 */
package com.obvora.small.android.ui.login.logic;

import com.obvora.small.android.data.bean.user.LoginBean;
import com.lib.baseui.ui.mvp.IBaseMvpContract;

public interface IWechatBindPhoneContract {
    interface IPresenter extends IBaseMvpContract.IBaseMvpPresenter<IView> {
        void loadVerifyCode(String phone);

        void bindPhone(String phone, String code, String openId);
    }

    interface IView extends IBaseMvpContract.IBaseMvpView<IPresenter> {
        void loadVerifyCodeCallback(boolean isSuccess);

        void bindSuccess(LoginBean loginBean);
    }
}
