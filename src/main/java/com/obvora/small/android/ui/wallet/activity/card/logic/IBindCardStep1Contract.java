/*
 * Pairs the presenter and view for the first card-binding screen: the presenter starts the
 * real-name and card-type lookups, and the view receives each result, where null stands for a
 * failed request.
 */
package com.obvora.small.android.ui.wallet.activity.card.logic;

import com.obvora.small.android.data.bean.account.wallet.card.CardTypeResp;
import com.obvora.small.android.data.bean.account.wallet.card.RealNameResp;
import com.lib.baseui.ui.mvp.IBaseMvpContract;

public interface IBindCardStep1Contract {
    interface IPresenter extends IBaseMvpContract.IBaseMvpPresenter<IView> {
        void loadRealNameVerifyInfo();

        void getCardType(String cardNo);
    }

    interface IView extends IBaseMvpContract.IBaseMvpView<IPresenter> {
        void onLoadRealNameInfoSuccess(RealNameResp baseBean);

        void onLoadCardTypeResult(CardTypeResp baseBean);
    }
}
