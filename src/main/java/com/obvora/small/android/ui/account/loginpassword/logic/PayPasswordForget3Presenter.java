/*
 * Drives the bank-card check used when a payment password is forgotten. getBankCardDetail posts a
 * card id and hands the parsed detail to the view. verifyBankBind posts the card id, card number
 * and phone, and only signals success. Both open the view's loading dialog before posting and
 * close it from the reply callback. Every view call is skipped while no view is attached.
 */
package com.obvora.small.android.ui.account.loginpassword.logic;

import com.obvora.small.android.data.bean.PPBankcardDetailResp;
import com.lib.baseui.ui.mvp.presenter.AbsBasePresenter;
import com.lib.entity.BaseBean;
import com.lib.http.callback.HttpCallback;
import com.lib.http.load.HttpLoader;

import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.Map;

public class PayPasswordForget3Presenter extends AbsBasePresenter<IPayPasswordForget3Contract.IView>
        implements IPayPasswordForget3Contract.IPresenter {

    @Override
    public void verifyBankBind(String bank_id, String bank_no, String phone) {
        // The three values go out under the server's field names phone, bank_id and bank_no.
        Map<String, Object> params = new HashMap<>();
        params.put("phone", phone);
        params.put("bank_id", bank_id);
        params.put("bank_no", bank_no);

        // Opening the dialog before posting covers the whole round trip. The matching hide comes
        // from onSuccess or onError below.
        if (getView() != null) {
            getView().showLoadingDialog();
        }
        HttpLoader.getInstance().post("v1/user/check-bank-paypwd", params, new HttpCallback<BaseBean>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onError(int code, Throwable e) {
                // On failure the error message is toasted and the dialog closed. Both happen only
                // when a view is attached and an exception was passed.
                if (getView() != null && e != null) {
                    getView().showToast(e.getMessage(), true);
                    getView().hideLoadingDialog();
                }
            }

            @Override
            public void onSuccess(BaseBean bean) {
                // The view's callback runs before the dialog closes, so any screen change it makes
                // starts while the dialog is still shown.
                if (getView() != null) {
                    getView().verifyBankBindCallback();
                    getView().hideLoadingDialog();
                }
            }
        });
    }

    @Override
    public void getBankCardDetail(String bankCardId) {
        Map<String, Object> params = new HashMap<>();
        // The card is looked up by its id, sent under the key id.
        params.put("id", bankCardId);

        if (getView() != null) {
            getView().showLoadingDialog();
        }
        // The reply is parsed as PPBankcardDetailResp, and that object is handed straight to
        // getBankCardDetailCallback.
        HttpLoader.getInstance().post("v1/bankcard/bank-card-info", params, new HttpCallback<PPBankcardDetailResp>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onError(int code, Throwable e) {
                if (getView() != null && e != null) {
                    getView().showToast(e.getMessage(), true);
                    getView().hideLoadingDialog();
                }
            }

            @Override
            public void onSuccess(PPBankcardDetailResp bean) {
                // The guard means a reply that lands after the screen has gone is dropped without
                // touching any view.
                if (getView() != null) {
                    getView().getBankCardDetailCallback(bean);
                    getView().hideLoadingDialog();
                }
            }
        });
    }
}
