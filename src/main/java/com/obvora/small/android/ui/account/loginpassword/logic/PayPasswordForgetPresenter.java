/*
 * Runs the identity step of the forgotten-password flow. getBankCards issues a GET for the user's
 * cards and passes the parsed list to the view. verifyIdentity posts a name and ID number and only
 * reports success. Each request shows the loading dialog first and hides it from its callback.
 * View calls are guarded, since the view may detach before a reply arrives.
 */
package com.obvora.small.android.ui.account.loginpassword.logic;

import com.obvora.small.android.data.bean.PPBankcardOutResp;
import com.lib.baseui.ui.mvp.presenter.AbsBasePresenter;
import com.lib.entity.BaseBean;
import com.lib.http.callback.HttpCallback;
import com.lib.http.load.HttpLoader;

import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.Map;

public class PayPasswordForgetPresenter extends AbsBasePresenter<IPayPasswordForgetContract.IView>
        implements IPayPasswordForgetContract.IPresenter {
    @Override
    public void verifyIdentity(String name, String identityNumber) {
        // The name goes under name and the identity number under id_no, which are the field names
        // the verify-id endpoint reads.
        Map<String, Object> params = new HashMap<>();
        params.put("name", name);
        params.put("id_no", identityNumber);
        if (getView() != null) {
            getView().showLoadingDialog();
        }
        // The request is a POST, and its reply body is read only as a BaseBean, so success carries
        // no data forward.
        HttpLoader.getInstance().post("/v1/user/verify-id", params, new HttpCallback<BaseBean>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onError(int code, Throwable e) {
                // An error shows its message as a toast and closes the dialog, but only when both
                // a view and an exception are present.
                if (getView() != null && e != null) {
                    getView().showToast(e.getMessage(), true);
                    getView().hideLoadingDialog();
                }
            }

            @Override
            public void onSuccess(BaseBean bean) {
                // verifyIdentityCallback is called before the dialog is hidden, letting the view
                // move on first.
                if (getView() != null) {
                    getView().verifyIdentityCallback();
                    getView().hideLoadingDialog();
                }
            }
        });
    }

    @Override
    public void getBankCards() {
        // The list request takes no parameters, so the map stays empty.
        HashMap<String, Object> params = new HashMap<>();
        if (getView() != null) {
            getView().showLoadingDialog();
        }

        // Unlike the other calls here, this one uses GET. The reply is parsed as
        // PPBankcardOutResp.
        HttpLoader.getInstance().get("/v1/bankcard/list", params, new HttpCallback<PPBankcardOutResp>() {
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
            public void onSuccess(PPBankcardOutResp bean) {
                // The parsed card list goes to the view unchanged, followed by the dialog being
                // hidden.
                if (getView() != null) {
                    getView().getBankCardsCallback(bean);
                    getView().hideLoadingDialog();
                }
            }
        });
    }
}
