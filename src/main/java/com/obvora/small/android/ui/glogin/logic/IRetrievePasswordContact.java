/*
 * Declares the password-recovery MVP contract: the presenter submits a reset or requests a code,
 * and the view receives the outcome through its callbacks.
 */
package com.obvora.small.android.ui.glogin.logic;

import com.obvora.small.android.data.bean.user.LoginBean;
import com.lib.baseui.ui.mvp.IBaseMvpContract;

public interface IRetrievePasswordContact {
    interface IView extends IBaseMvpContract.IBaseMvpView<IPresenter> {
        void retrievePsdCallback(LoginBean loginBean);
        /**
         * True when the code request succeeded.
         */
        void requestVerifyCodeCallback(boolean isSuccess);
    }

    interface IPresenter extends IBaseMvpContract.IBaseMvpPresenter<IView> {
        void retrievePsdPassword(String phone, String verifyCode, String newPsd, int type);

        void requestVerifyCode(String phone);
    }
}
