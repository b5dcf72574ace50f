/*
 * Loads one page of change records for the list screen. loadData posts a ChangeRecordReq built
 * from the base presenter's current page. It then passes the response list or the error to the
 * base list handlers, together with the isLoadMore flag it was given.
 */
package com.obvora.small.android.ui.wallet.activity.change.logic;

import com.obvora.small.android.data.bean.account.change.ChangeRecordResp;
import com.obvora.small.android.data.bean.account.wallet.card.BankCardResp;
import com.obvora.small.android.data.bean.common.ApiListResp;
import com.obvora.small.android.data.req.account.wallet.change.ChangeRecordReq;
import com.obvora.small.android.net.SimpleHttpCallback;
import com.lib.baseui.ui.mvp.list.contract.IListContract;
import com.lib.baseui.ui.mvp.list.presenter.AbsListPresenter;
import com.lib.http.load.HttpLoader;

/**
 * 零钱明细
 */
public class ChangeRecordPresenter extends AbsListPresenter<IListContract.IListView<ApiListResp<BankCardResp>>> {

    @Override
    public void loadData(final boolean isLoadMore) {

        // The request goes through HttpLoader's shared instance, and its page number comes from
        // the base list presenter.
        HttpLoader.getInstance().post(new ChangeRecordReq(page), new SimpleHttpCallback<ApiListResp<ChangeRecordResp>>() {
            @Override
            public void onError(int errorCode, Throwable e) {

                // The shared callback's error handling runs first, and then the list view is told
                // the load failed.
                super.onError(errorCode, e);
                loadListError(isLoadMore, e);
            }

            @Override
            public void onSuccess(ApiListResp<ChangeRecordResp> resp) {

                // The same isLoadMore value is passed through, so the base class receives the flag
                // from the original call.
                loadListsuccess(isLoadMore, resp.getLists());
            }
        });
    }
}
