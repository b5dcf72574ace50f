/*
 * Declares the presenter and view contract for loading bank and branch lists. The presenter issues
 * paged requests, and the view receives each outcome as a success flag plus the parsed list, which
 * is null on failure.
 */
package com.obvora.small.android.ui.business.verify.bank.logic;

import com.obvora.small.android.data.bean.bank.BankBranchList;
import com.obvora.small.android.data.bean.bank.BankList;
import com.lib.baseui.ui.mvp.IBaseMvpContract;

public interface IBankListContact {

    public interface IBankListPresenter extends IBaseMvpContract.IBaseMvpPresenter<IBankListView> {
        public void requestBankList(int pageNo, int pageSize);
        public void requestBranchBankList(String cod, String addrcode, int pageNo, int pageSize);
    }

    public interface IBankListView extends IBaseMvpContract.IBaseMvpView<IBankListPresenter> {
        public void requestBankListCallback(boolean isSuccess, BankList fundsList);
        public void requestBranchBankListCallback(boolean isSuccess, BankBranchList fundsList);
    }
}
