/*
 * Loads the user's bank cards for the list screen by sending one GET request and passing the
 * outcome to the list helpers inherited from AbsListPresenter.
 */
package com.obvora.small.android.ui.wallet.activity.card.logic;

import com.obvora.small.android.data.bean.account.wallet.card.BankCardResp;
import com.obvora.small.android.data.bean.common.ApiListResp;
import com.obvora.small.android.data.req.account.wallet.card.MyCardListReq;
import com.obvora.small.android.net.SimpleHttpCallback;
import com.lib.baseui.ui.mvp.list.presenter.AbsListPresenter;
import com.lib.http.load.HttpLoader;

public class MyBankCardPresenter extends AbsListPresenter<IMyBankCardContract.IView> {

    @Override
    public void loadData(final boolean isLoadMore) {
        // The request carries no page argument, so isLoadMore only passes through to loadListError
        // and loadListsuccess, which decide what it means.
        HttpLoader.getInstance().get(new MyCardListReq(), new SimpleHttpCallback<ApiListResp<BankCardResp>>() {
            @Override
            public void onError(int errorCode, Throwable th) {
                super.onError(errorCode, th);
                loadListError(isLoadMore, th);
            }

            @Override
            public void onSuccess(ApiListResp<BankCardResp> orderListResp) {
                loadListsuccess(isLoadMore, orderListResp.getLists());
            }
        });
    }
}
