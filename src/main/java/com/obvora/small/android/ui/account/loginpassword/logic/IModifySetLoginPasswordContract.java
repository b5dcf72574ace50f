/*
 * Declares the view and presenter pair for changing the login password: the presenter submits the
 * change and the view is told when it succeeds.
 */
package com.obvora.small.android.ui.account.loginpassword.logic;

import com.lib.baseui.ui.mvp.IBaseMvpContract;

public interface IModifySetLoginPasswordContract {

    interface IView extends IBaseMvpContract.IBaseMvpView<IPresenter> {
        void setSuccessCallback();
    }

    interface IPresenter extends IBaseMvpContract.IBaseMvpPresenter<IView> {
        void modifyPassword(String rawPwd, String pwd, String cpwd);
    }
}
