/*
 * Pairs presenter and view for the new-phone screen: the presenter requests a code for a given
 * number and binds number plus code, and the view has one callback per request.
 */
package com.obvora.small.android.ui.account.phone.logic;

import com.lib.baseui.ui.mvp.IBaseMvpContract;

public interface IPhoneSettingNewContract {

    // presenter
    interface IPresenter extends IBaseMvpContract.IBaseMvpPresenter<IView> {
        void getVerifyCode(String phone);
        void bindPhoneNew(String phone, String code);
    }

    // view
    interface IView extends IBaseMvpContract.IBaseMvpView<IPresenter> {
        void getVerifyCodeCallback();
        void bindPhoneNewCallback();
    }
}
