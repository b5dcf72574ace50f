/*
 * Pairs a view and presenter for an identity step. The presenter fetches the user's bank cards and
 * checks a name and ID number, and each success returns through a matching view callback.
 */
package com.obvora.small.android.ui.account.loginpassword.logic;

import com.obvora.small.android.data.bean.PPBankcardOutResp;
import com.lib.baseui.ui.mvp.IBaseMvpContract;

public interface IPayPasswordForgetContract {

    interface IView extends IBaseMvpContract.IBaseMvpView<IPresenter> {
        void getBankCardsCallback(PPBankcardOutResp resp);

        void verifyIdentityCallback();
    }

    interface IPresenter extends IBaseMvpContract.IBaseMvpPresenter<IView> {
        void getBankCards();

        void verifyIdentity(String name, String identityNumber);
    }
}
