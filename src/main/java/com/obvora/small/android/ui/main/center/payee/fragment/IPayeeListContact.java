/*
 * Declares the MVP contract for one payee list tab. The view receives the fetched list and whether
 * a status change succeeded. The presenter fetches a list by status string or changes one payee by
 * id.
 */
package com.obvora.small.android.ui.main.center.payee.fragment;

import com.obvora.small.android.data.bean.payee.PayeeList;
import com.lib.baseui.ui.mvp.IBaseMvpContract;

public interface IPayeeListContact {
    interface IPayeeView extends IBaseMvpContract.IBaseMvpView<IPayeePresenter> {

        void requestCallback(PayeeList payeeList);

        void deletePayCallback(boolean isDeleted);
    }

    interface IPayeePresenter extends IBaseMvpContract.IBaseMvpPresenter<IPayeeView> {

        void requestList(String status);
        void deletePayee(String id);
    }
}
