/*
 * Pairs the add-payee view and presenter: the view passes mobile, name and ID number to addPayee,
 * and the presenter answers through addPayCallback with a success flag and a message.
 */
package com.obvora.small.android.ui.main.center.payee;

import com.lib.baseui.ui.mvp.IBaseMvpContract;

public interface IPayeeAddContact {

    interface IPayeeAddPresenter extends IBaseMvpContract.IBaseMvpPresenter<IPayeeAddView>{
        void addPayee(String mobile,String name,String idcard);
    }

    interface IPayeeAddView extends IBaseMvpContract.IBaseMvpView<IPayeeAddPresenter>{
        void addPayCallback(boolean isSuccess,String msg);
    }

}
