/*
 * Fetches the salesman's profile and a paged receipt list over HTTP, then hands each parsed result
 * back to the attached view. Both requests go through the shared HttpLoader singleton with string
 * callbacks and parse the JSON body into a bean. Every callback checks getView() first, because a
 * response can arrive after the view has detached. A failure reaches the view as null data, not as
 * an exception.
 */
package com.obvora.small.android.ui.salesman.logic;

import com.obvora.small.android.data.bean.payee.Payee;
import com.obvora.small.android.data.bean.receipt.RecordListSalemen;
import com.obvora.small.android.data.req.payee.PayeeFirstReq;
import com.obvora.small.android.net.SimpleHttpCallback;
import com.obvora.small.android.util.ResponseParserUtil;
import com.obvora.small.android.util.ToastUtils;
import com.lib.baseui.ui.mvp.presenter.AbsBasePresenter;
import com.lib.http.load.HttpLoader;

public class SalesManPresenter extends AbsBasePresenter<ISalesManContact.ISalesManView> implements
        ISalesManContact.ISalesManPresenter {

    @Override
    public void requestReceiptList(String startTime, String endTime, int pageIndex, int pageSize) {
        // Each call makes one request for one page, so loading more means calling again with the
        // next pageIndex.
        HttpLoader.getInstance().post(new PayeeFirstReq(startTime, endTime, pageIndex, pageSize),
                new SimpleHttpCallback<String>() {

                    @Override
                    public void onError(int errorCode, Throwable throwable) {
                        // The toast is shown even when the view is gone; an attached view then
                        // gets success false and no data.
                        ToastUtils.show(throwable.getMessage());
                        if (getView() != null) {
                            getView().requestReceiptListCallback(false, null);
                        }
                    }

                    @Override
                    public void onSuccess(String personalInfoBean) {
                        if (getView() != null) {
                            // Parsing happens only while a view is attached, so a response that
                            // arrives after detach is dropped unparsed.
                            RecordListSalemen data = ResponseParserUtil.jsonToObject(personalInfoBean, RecordListSalemen.class);
                            getView().requestReceiptListCallback(true, data);
                        }
                    }
                });
    }

    @Override
    public void requestInfo() {
        HttpLoader.getInstance().post("v1/assistant/info", null,
                new SimpleHttpCallback<String>() {
                    @Override
                    public void onSuccess(String result) {
                        if (getView() != null) {
                            getView().requestInfoCallbback(ResponseParserUtil.jsonToObject(result, Payee.class));
                        }
                    }

                    @Override
                    public void onError(int errorCode, Throwable throwable) {
                        // Unlike the receipt call, this path lets the base callback handle the
                        // error before it reports null to the view.
                        super.onError(errorCode, throwable);
                        if (getView() != null) {
                            getView().requestInfoCallbback(null);
                        }
                    }
                });
    }

}
