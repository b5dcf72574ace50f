/*
 * Fetches the bank and branch lists over HTTP for the bank-selection view and passes each parsed
 * result back through the view contract. Each request method posts a request object through the
 * shared HttpLoader. On success the JSON string is parsed into a list bean and sent to the view
 * with true. On error the view gets false and null. Results reach the view only if getView() is
 * non-null when the callback runs.
 */
package com.obvora.small.android.ui.business.verify.bank.logic;

import com.obvora.small.android.data.bean.bank.BankBranchList;
import com.obvora.small.android.data.bean.bank.BankList;
import com.obvora.small.android.data.req.bank.BankBranchListReq;
import com.obvora.small.android.data.req.bank.BankListReq;
import com.obvora.small.android.net.SimpleHttpCallback;
import com.obvora.small.android.util.ResponseParserUtil;
import com.lib.baseui.ui.mvp.presenter.AbsBasePresenter;
import com.lib.http.load.HttpLoader;

public class BankPresenter extends AbsBasePresenter<IBankListContact.IBankListView> implements
        IBankListContact.IBankListPresenter {

    @Override
    public void requestBankList(int pageNum, int pageSize) {
        // Page size goes first and page number second in this request's constructor, both as
        // decimal strings; for example, page 2 with size 20 becomes ("20", "2").
        HttpLoader.getInstance().post(
                new BankListReq(String.valueOf(pageSize), String.valueOf(pageNum)), new SimpleHttpCallback<String>() {
                    @Override
                    public void onError(int code, Throwable throwable) {
                        // Calls the base callback's error handling first, then reports failure to
                        // the view with a null list.
                        super.onError(code, throwable);
                        if (getView() != null) {
                            getView().requestBankListCallback(false, null);
                        }
                    }

                    @Override
                    public void onSuccess(String response) {
                        BankList fundsList = ResponseParserUtil.jsonToObject(response, BankList.class);
                        if (getView() != null) {
                            getView().requestBankListCallback(true, fundsList);
                        }
                    }
                });
    }

    @Override
    public void requestBranchBankList(String cod, String addrcode, int pageNum, int pageSize) {
        // Unlike the bank list request, page number comes before page size here, after the two
        // codes, which are passed through unchanged.
        HttpLoader.getInstance().post( new BankBranchListReq(cod, addrcode, String.valueOf(pageNum),
                String.valueOf(pageSize)), new SimpleHttpCallback<String>() {
            @Override
            public void onError(int code, Throwable throwable) {
                super.onError(code, throwable);
                if (getView() != null) {
                    getView().requestBranchBankListCallback(false, null);
                }
            }

            @Override
            public void onSuccess(String response) {
                BankBranchList fundsList = ResponseParserUtil.jsonToObject(response, BankBranchList.class);
                if (getView() != null) {
                    getView().requestBranchBankListCallback(true, fundsList);
                }
            }
        });
    }
}
