/*
 * Pairs presenter and view for verifying the current phone: getVerifyCode takes no number,
 * verifyCurrentPhone takes only the code, and the view has one callback per request.
 */
package com.obvora.small.android.ui.account.phone.logic;

import com.lib.baseui.ui.mvp.IBaseMvpContract;

public interface IVerifyPhoneMPContract {

    // presenter
    interface IPresenter extends IBaseMvpContract.IBaseMvpPresenter<IView> {
        void getVerifyCode();
        void verifyCurrentPhone(String code);
    }

    // view
    interface IView extends IBaseMvpContract.IBaseMvpView<IPresenter> {
        void getVerifyCodeCallback();
        void verifyCurrentPhoneCallback();
    }
}
