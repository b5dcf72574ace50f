/*
 * Pairs a view and presenter for a bank-card check step. The presenter loads one card's details
 * and verifies a card number and phone, and each success comes back through its own view callback.
 */
package com.obvora.small.android.ui.account.loginpassword.logic;

import com.obvora.small.android.data.bean.PPBankcardDetailResp;
import com.lib.baseui.ui.mvp.IBaseMvpContract;

public interface IPayPasswordForget3Contract {

    interface IView extends IBaseMvpContract.IBaseMvpView<IPresenter> {
        void getBankCardDetailCallback(PPBankcardDetailResp resp);
        void verifyBankBindCallback();
    }

    interface IPresenter extends IBaseMvpContract.IBaseMvpPresenter<IView> {
        void verifyBankBind(String bank_id, String bank_no, String phone);
        void getBankCardDetail(String bankCardId);
    }
}
