/*
 * Defines the MVP contract for the sales screen. The presenter issues the info request and the
 * paged receipt-list request, and the view receives each result through its matching callback.
 */
package com.obvora.small.android.ui.salesman.logic;

import com.obvora.small.android.data.bean.payee.Payee;
import com.obvora.small.android.data.bean.receipt.RecordListSalemen;
import com.lib.baseui.ui.mvp.IBaseMvpContract;

public interface ISalesManContact {
    interface ISalesManView extends IBaseMvpContract.IBaseMvpView<ISalesManPresenter> {
        void requestInfoCallbback(Payee data);
        /**
         * success is false and data is null when the request fails.
         */
        void requestReceiptListCallback(boolean success, RecordListSalemen data);
    }


    interface ISalesManPresenter extends IBaseMvpContract.IBaseMvpPresenter<ISalesManView> {
        void requestInfo();
        void requestReceiptList(String startTime, String endTime, int pageIndex, int pageSize);

    }
}
