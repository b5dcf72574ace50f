/*
 * Drives the second card-binding screen: it looks up a card number's type, submits the real name
 * and card number to bind the card, checks whether a payment password is set, and fetches the
 * agreement text. Each method fires one HttpLoader request and reports back only through the
 * attached view, which every callback checks for null. The first two use SimpleHttpCallback and
 * call its onError before their own handling. The password and agreement calls use HttpCallback
 * directly, so their own onError is their only error handling, and they hide the loading dialog
 * themselves.
 */
package com.obvora.small.android.ui.wallet.activity.card.logic;

import com.obvora.small.android.data.bean.AuthAgreementResp;
import com.obvora.small.android.data.bean.PayPasswordResp;
import com.obvora.small.android.data.bean.account.wallet.card.CardTypeResp;
import com.obvora.small.android.data.req.CheckSetPayPsdReq;
import com.obvora.small.android.data.req.account.wallet.card.BankCardTypeReq;
import com.obvora.small.android.data.req.account.wallet.card.BindBankCardReq;
import com.obvora.small.android.net.SimpleHttpCallback;
import com.lib.baseui.ui.mvp.presenter.AbsBasePresenter;
import com.lib.http.callback.HttpCallback;
import com.lib.http.load.HttpLoader;

import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.Map;

public class BindCardStep2Presenter extends AbsBasePresenter<IBindCardStep2Contract.IView>
        implements IBindCardStep2Contract.IPresenter {

    @Override
    public void getCardType(String cardNo) {
        HttpLoader.getInstance().post(new BankCardTypeReq(cardNo), new SimpleHttpCallback<CardTypeResp>() {
            @Override
            public void onError(int errorCode, Throwable th) {
                super.onError(errorCode, th);
                if (getView() != null) {
                    // Null tells the view the lookup failed; unlike the first screen, no toast is
                    // shown here.
                    getView().onLoadCardTypeResult(null);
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

    @Override
    public void bindBankCard(String realName, String cardNo) {
        // The bind call comes back as a plain String body, which onSuccess ignores, so the view
        // only learns true or false.
        HttpLoader.getInstance().post(new BindBankCardReq(realName, cardNo), new SimpleHttpCallback<String>() {

            @Override
            public void onSuccess(String baseBean) {
                if (getView() != null) {
                    getView().onBindBankResult(true);
                }
            }

            @Override
            public void onError(int errorCode, Throwable th) {
                super.onError(errorCode, th);
                if (getView() != null) {
                    getView().onBindBankResult(false);
                    getView().showToast(th.getMessage(), false);
                }
            }
        });
    }

    @Override
    public void verifyUserIsSetPassword() {
        Map<String, String> params = new HashMap<>();
        // The dialog is shown before the request starts, so each way the request ends is expected
        // to hide it; here that is onSuccess, and onError with a non-null throwable.
        if (getView() != null) {
            getView().showLoadingDialog();
        }
        HttpLoader.getInstance().get(new CheckSetPayPsdReq(), new HttpCallback<PayPasswordResp>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onSuccess(PayPasswordResp baseBean) {
                if (getView() != null) {
                    // The view is handed the response before the dialog is hidden, so it sees the
                    // result while the dialog is still up.
                    getView().verifyUserIsSetPasswordCallback(baseBean);
                    getView().hideLoadingDialog();
                }

            }

            @Override
            public void onError(int errorCode, Throwable th) {
                if (getView() != null && th != null) {
                    getView().showToast(th.getMessage(), true);
                    getView().hideLoadingDialog();
                }
            }
        });
    }

    @Override
    public void getAgreement() {
        // Unlike the other requests, this one is addressed by a raw path with null parameters
        // rather than by a request object.
        HttpLoader.getInstance().get("/v1/set/agreement", null, new HttpCallback<AuthAgreementResp>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onSuccess(AuthAgreementResp baseBean) {
                if (getView() != null) {
                    getView().getAgreementCallback(baseBean);
                    getView().hideLoadingDialog();
                }

            }

            @Override
            public void onError(int errorCode, Throwable th) {
                if (getView() != null && th != null) {
                    getView().showToast(th.getMessage(), true);
                    getView().hideLoadingDialog();
                }
            }
        });
    }
}
