/*
 * Fetches one branch store's details by id with a GET and hands the parsed BranchStoreItem to the
 * view. Only onSuccess is overridden here, so this class gives the view nothing when the request
 * fails.
 */
package com.obvora.small.android.ui.branchstore.logic.presenter;

import com.obvora.small.android.data.bean.branchstore.BranchStoreItem;
import com.obvora.small.android.data.req.branchstore.BranchStoreInfoReq;
import com.obvora.small.android.net.SimpleHttpCallback;
import com.obvora.small.android.ui.branchstore.logic.IBranchStoreInfoContact;
import com.obvora.small.android.util.ResponseParserUtil;
import com.lib.baseui.ui.mvp.presenter.AbsBasePresenter;
import com.lib.http.load.HttpLoader;

public class BranchStoreInfoPresenter extends AbsBasePresenter<IBranchStoreInfoContact.IBranchStoreInfoView> implements IBranchStoreInfoContact.IBranchStoreInfoPresenter {

    @Override
    public void getInfo(String id) {
        BranchStoreInfoReq req = new BranchStoreInfoReq(id);
        HttpLoader.getInstance().get(req, new SimpleHttpCallback<String>() {
            @Override
            public void onSuccess(String response) {
                if (getView() != null) {
                    // The raw JSON response is parsed into a BranchStoreItem just before
                    // showStore, and only while a view is still attached.
                    getView().showStore(ResponseParserUtil.jsonToObject(response, BranchStoreItem.class));
                }
            }
        });
    }
}
