/*
 * Looks up one branch store by its code with a GET and passes the result to the view with a
 * success flag; errors produce false and a null item.
 */
package com.obvora.small.android.ui.branchstore.logic.presenter;

import com.obvora.small.android.data.bean.branchstore.BranchStoreItem;
import com.obvora.small.android.data.req.branchstore.BranchStoreSearchReq;
import com.obvora.small.android.net.SimpleHttpCallback;
import com.obvora.small.android.ui.branchstore.logic.IBranchStoreSearchContact;
import com.obvora.small.android.util.ResponseParserUtil;
import com.lib.baseui.ui.mvp.presenter.AbsBasePresenter;
import com.lib.http.load.HttpLoader;

public class BranchStoreSearchPresenter extends AbsBasePresenter<IBranchStoreSearchContact.IBranchStoreSearchView> implements IBranchStoreSearchContact.IBranchStoreSearchPresenter {

    @Override
    public void startSearch(String id) {
        BranchStoreSearchReq req = new BranchStoreSearchReq(id);
        HttpLoader.getInstance().get(req, new SimpleHttpCallback<String>() {
            @Override
            public void onError(int code, Throwable error) {
                // The base callback handles the error first; unlike the bind presenter, no toast
                // is shown here, only the failure flag.
                super.onError(code, error);
                if (getView() != null) {
                    getView().searchCallback(false, null);
                }
            }

            @Override
            public void onSuccess(String response) {
                if (getView() != null) {
                    // Success means the request completed; the item comes straight from parsing
                    // the response JSON.
                    getView().searchCallback(true, ResponseParserUtil.jsonToObject(response, BranchStoreItem.class));
                }
            }
        });
    }
}
