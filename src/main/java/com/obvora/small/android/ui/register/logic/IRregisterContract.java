/*
 * Defines the register screen's MVP pair. The presenter takes verification-code, registration and
 * agreement requests, and reports each outcome back through the matching view callback; the base
 * contract types the view and the presenter to each other.
 */
package com.obvora.small.android.ui.register.logic;

import com.obvora.small.android.data.bean.AuthAgreementResp;
import com.obvora.small.android.data.bean.user.RegisterBean;
import com.lib.baseui.ui.mvp.IBaseMvpContract;

public interface IRregisterContract {

    interface IRegisterView extends IBaseMvpContract.IBaseMvpView<IRegisterPresenter> {
        void requestVerifyCodeCallBack(boolean success);

        void registerCallBack(RegisterBean value);

        void getAgreementCallback(AuthAgreementResp value);
    }

    interface IRegisterPresenter extends IBaseMvpContract.IBaseMvpPresenter<IRegisterView> {

        void requestVerifyCode(String phone);

        void requestRegister(String phone, String password,String s);

        void getAgreement();
    }
}
