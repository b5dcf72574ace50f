/*
 * Requests one page of branch stores and tells the view whether the request worked, along with the
 * parsed BranchStoreList; on failure the view gets false and a null list.
 */
package com.obvora.small.android.ui.branchstore.logic.presenter;

import com.obvora.small.android.data.bean.branchstore.BranchStoreList;
import com.obvora.small.android.data.req.branchstore.BranchStoreListReq;
import com.obvora.small.android.net.SimpleHttpCallback;
import com.obvora.small.android.ui.branchstore.logic.IBranchStoreListContact;
import com.obvora.small.android.util.ResponseParserUtil;
import com.lib.baseui.ui.mvp.presenter.AbsBasePresenter;
import com.lib.http.load.HttpLoader;

public class BranchStoreListPresenter extends AbsBasePresenter<IBranchStoreListContact.IBranchStoreListView> implements IBranchStoreListContact.IBranchStoreListPresenter {

    @Override
    public void requestList(int pageNum, int pageSize) {
        // The request takes its paging values as strings, so page 2 with size 20 is sent as "2"
        // and "20".
        BranchStoreListReq req = new BranchStoreListReq(String.valueOf(pageNum), String.valueOf(pageSize));
        HttpLoader.getInstance().get(req, new SimpleHttpCallback<String>() {
            @Override
            public void onError(int code, Throwable error) {
                super.onError(code, error);
                if (getView() != null) {
                    // Callers of requestListCallback must handle a null list whenever success is
                    // false.
                    getView().requestListCallback(false, null);
                }
            }

            @Override
            public void onSuccess(String response) {
                if (getView() != null) {
                    // The list is parsed from the response JSON only on success and only while a
                    // view is attached.
                    getView().requestListCallback(true, ResponseParserUtil.jsonToObject(response, BranchStoreList.class));
                }
            }
        });
    }
}
