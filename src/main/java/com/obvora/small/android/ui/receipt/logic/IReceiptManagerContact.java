/*
 * Pairs the receipt-list presenter with its view: the presenter takes a begin and end range plus
 * paging, and reports back to the view with a success flag and the parsed RecordList.
 */
package com.obvora.small.android.ui.receipt.logic;

import com.obvora.small.android.data.bean.receipt.RecordList;
import com.lib.baseui.ui.mvp.IBaseMvpContract;

public interface IReceiptManagerContact {
    interface IReceiptManagerPresenter extends IBaseMvpContract.IBaseMvpPresenter<IReceiptManageView> {
        void requestReceiptList(long begin, long end, int pageIndex, int pageSize);
    }

    interface IReceiptManageView extends IBaseMvpContract.IBaseMvpView<IReceiptManagerPresenter> {
        void requestReceiptListCallback(boolean success, RecordList resp);
    }


}
