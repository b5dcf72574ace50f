/*
 * Sends a payee-add request and relays the result to the view: success calls addPayCallback(true,
 * "") and failure passes the error's message. Both callbacks check for a view first, since getView
 * may be null by the time the reply arrives.
 */
package com.obvora.small.android.ui.main.center.payee;

import com.obvora.small.android.data.req.payee.PayeeAddReq;
import com.obvora.small.android.net.SimpleHttpCallback;
import com.lib.baseui.ui.mvp.presenter.AbsBasePresenter;
import com.lib.http.load.HttpLoader;

public class PayeeAddPresenter extends AbsBasePresenter<IPayeeAddContact.IPayeeAddView> implements IPayeeAddContact.IPayeeAddPresenter {
    @Override
    public void addPayee(String mobile, String name, String idcard) {
        PayeeAddReq req = new PayeeAddReq(mobile,name,idcard);
        HttpLoader.getInstance().post(req, new SimpleHttpCallback<String>() {
            @Override
            public void onError(int code, Throwable t) {
                super.onError(code, t);
                if (getView() != null) {
                    // Only the throwable's message reaches the view; the error code is dropped.
                    getView().addPayCallback(false,t.getMessage());
                }
            }

            @Override
            public void onSuccess(String data) {
                if (getView() != null) {
                    getView().addPayCallback(true,"");
                }
            }
        });
    }
}
