/*
 * Pairs a view and presenter for the pay password: the presenter checks the current one, changes
 * it, or sets it from two entries, each with its own success callback on the view.
 */
package com.obvora.small.android.ui.account.paypassword.logic;

import com.lib.baseui.ui.mvp.IBaseMvpContract;

public interface IPayPasswordModifyContract {

    interface IView extends IBaseMvpContract.IBaseMvpView<IPresenter> {
        void verifyOldPasswordCallback();
        void modifyPasswordCallback();
        void setPasswordCallback();
    }

    interface IPresenter extends IBaseMvpContract.IBaseMvpPresenter<IView> {
        void verifyOldPassword(String password);
        void modifyPassword(String rawPwd, String newPwd);
        void setPayPassword(String setPwd, String setPwdAgain);
    }
}
