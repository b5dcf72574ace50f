/*
 * Pairs the presenter and view for the second card-binding screen. Each of the four presenter
 * requests has one matching view callback. Card type and agreement return their response objects,
 * the bind call reduces to a success flag, and the password check returns a PayPasswordResp.
 */
package com.obvora.small.android.ui.wallet.activity.card.logic;

import com.obvora.small.android.data.bean.AuthAgreementResp;
import com.obvora.small.android.data.bean.PayPasswordResp;
import com.obvora.small.android.data.bean.account.wallet.card.CardTypeResp;
import com.lib.baseui.ui.mvp.IBaseMvpContract;

public interface IBindCardStep2Contract {
    interface IPresenter extends IBaseMvpContract.IBaseMvpPresenter<IView> {
        void getCardType(String cardNo);

        void bindBankCard(String realName, String cardNo);

        void verifyUserIsSetPassword();

        void getAgreement();
    }

    interface IView extends IBaseMvpContract.IBaseMvpView<IPresenter> {
        void onLoadCardTypeResult(CardTypeResp baseBean);

        void onBindBankResult(boolean isSuccess);

        void verifyUserIsSetPasswordCallback(PayPasswordResp baseBean);
        void getAgreementCallback(AuthAgreementResp baseBean);
    }
}
