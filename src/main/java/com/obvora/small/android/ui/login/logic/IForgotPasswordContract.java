/*
 * Pairs a presenter that requests a password-reset code and checks a phone and code with a view
 * that gets each result as a boolean.
 */
package com.obvora.small.android.ui.login.logic;

import com.lib.baseui.ui.mvp.IBaseMvpContract;

public interface IForgotPasswordContract {

    interface IPresenter extends IBaseMvpContract.IBaseMvpPresenter<IView> {
        public void loadVerifyCode(String phone);

        public void verifyPhoneAndCode(String phone, String code);
    }

    interface IView extends IBaseMvpContract.IBaseMvpView<IPresenter> {
        public void loadVerifyCodeCall(boolean isSuccess);

        public void verifyPhoneSuccess(boolean isSuccess);
    }
}
