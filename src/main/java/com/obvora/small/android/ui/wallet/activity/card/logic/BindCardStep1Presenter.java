/*
 * Fetches the user's real-name verification data and the type of an entered bank card number for
 * the first card-binding screen. Each request is posted through the shared HttpLoader, and the
 * parsed response goes to the attached view. Both failure paths still call the view's result
 * method, but with null, so the view has one entry point per request and must read null as
 * failure. The card-type failure also shows the error message as a toast.
 */
package com.obvora.small.android.ui.wallet.activity.card.logic;

import com.obvora.small.android.data.bean.account.wallet.card.CardTypeResp;
import com.obvora.small.android.data.bean.account.wallet.card.RealNameResp;
import com.obvora.small.android.data.req.account.wallet.card.BankCardTypeReq;
import com.obvora.small.android.data.req.account.wallet.card.RealNameReq;
import com.obvora.small.android.net.SimpleHttpCallback;
import com.lib.baseui.ui.mvp.presenter.AbsBasePresenter;
import com.lib.http.load.HttpLoader;

public class BindCardStep1Presenter extends AbsBasePresenter<IBindCardStep1Contract.IView>
        implements IBindCardStep1Contract.IPresenter {

    @Override
    public void loadRealNameVerifyInfo() {
        HttpLoader.getInstance().post(new RealNameReq(), new SimpleHttpCallback<RealNameResp>() {
            @Override
            public void onError(int errorCode, Throwable th) {
                super.onError(errorCode, th);
                // Responses can arrive after the view has gone, and the getView() check drops them
                // instead of calling into a missing view.
                if (getView() != null) {
                    getView().onLoadRealNameInfoSuccess(null);
                }
            }

            @Override
            public void onSuccess(RealNameResp baseBean) {
                if (getView() != null) {
                    getView().onLoadRealNameInfoSuccess(baseBean);
                }
            }
        });
    }

    @Override
    public void getCardType(String cardNo) {
        HttpLoader.getInstance().post(new BankCardTypeReq(cardNo), new SimpleHttpCallback<CardTypeResp>() {
            @Override
            public void onError(int errorCode, Throwable th) {
                super.onError(errorCode, th);
                if (getView() != null) {
                    getView().onLoadCardTypeResult(null);
                    getView().showToast(th.getMessage(), false);
                }
            }

            @Override
            public void onSuccess(CardTypeResp baseBean) {
                if (getView() != null) {
                    getView().onLoadCardTypeResult(baseBean);
                }
            }
        });
    }
}
