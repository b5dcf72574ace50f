/*
 * Pairs the registration presenter with its view. The presenter registers with a phone and
 * password or requests an SMS code, and the view gets tips and success callbacks typed by B.
 */
package com.teltavel.login.main.contract;

import com.lib.baseui.ui.mvp.IBaseMvpContract;

public interface IRegisterContract {
    interface IRegisterPresenter extends IBaseMvpContract.IBaseMvpPresenter<IRegisterView> {
        void register(String phone,String password);
        void sms(String phone);
    }

    /**
     * 注册相应的View
     */
    interface IRegisterView<B> extends IBaseMvpContract.IBaseMvpView<IRegisterPresenter>{

        void showTip(String str);

        void onRegisterSuccess(B b);

        void onSmsSuccess(B b);
    }
}
