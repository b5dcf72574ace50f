/*
 * Pairs a view and presenter for SMS checks: the presenter sends a code request or a
 * phone-and-code check, and the view gets one callback per success.
 */
package com.obvora.small.android.ui.account.paypassword.logic;

import com.lib.baseui.ui.mvp.IBaseMvpContract;

public interface IPPFVerifyPhoneContract {

    interface IView extends IBaseMvpContract.IBaseMvpView<IPresenter> {
        void getVerifyCodeCallback();
        void verifyBankCardCallback();
    }

    interface IPresenter extends IBaseMvpContract.IBaseMvpPresenter<IView> {
        void verifyBankCard(String phone, String verifyCode);
        void getVerifyCode(String mobile);
    }
}
