/*
 * Connects the payee tabs to the HTTP layer. requestList posts a list request for one status,
 * parses the reply string into a PayeeList and hands it to the attached view. deletePayee posts a
 * switch request for one payee id and tells the view whether it succeeded. On success it also
 * posts an EventBus event with cmd 123 so listeners can reload. Each callback checks getView() for
 * null, so a reply that arrives with no view attached goes nowhere.
 */
package com.obvora.small.android.ui.main.center.payee.fragment;

import com.obvora.small.android.data.bean.payee.PayeeList;
import com.obvora.small.android.data.req.payee.PayeeListReq;
import com.obvora.small.android.data.req.payee.PayeeSwitchReq;
import com.obvora.small.android.net.SimpleHttpCallback;
import com.obvora.small.android.util.ResponseParserUtil;
import com.lib.baseui.ui.mvp.presenter.AbsBasePresenter;
import com.lib.common.util.EventBusUtils;
import com.lib.http.load.HttpLoader;

import org.greenrobot.eventbus.EventBus;

public class PayeeListPresenter extends AbsBasePresenter<IPayeeListContact.IPayeeView> implements IPayeeListContact.IPayeePresenter {

    @Override
    public void requestList(String status) {
        HttpLoader.getInstance().post(new PayeeListReq(status), new SimpleHttpCallback<String>() {
            @Override
            public void onError(int code, Throwable t) {
                // The view hears nothing on failure, so the tab keeps whatever it showed before.
                super.onError(code, t);
            }

            @Override
            public void onSuccess(String s) {
        PayeeList payeeList = ResponseParserUtil.jsonToObject(s, PayeeList.class);

                if (getView() != null) {
                    getView().requestCallback(payeeList);
                }
            }
        });
    }

    @Override
    public void deletePayee(String id) {
        HttpLoader.getInstance().post(new PayeeSwitchReq(id), new SimpleHttpCallback<String>() {
            @Override
            public void onError(int code, Throwable t) {
                super.onError(code,t);
                if (getView() != null) {
                    getView().deletePayCallback(false);
                }
            }

            @Override
            public void onSuccess(String s) {
                if (getView() != null) {
                    getView().deletePayCallback(true);
                }
                // Posted after the view callback and even when no view is attached, so other
                // subscribers still learn of the change.
                EventBus.getDefault().post(new EventBusUtils.Events<>(123));
            }
        });
    }

}
