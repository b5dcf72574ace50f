/*
 * Sends bind and unbind requests for a branch store id and reports the outcome to the attached
 * view as a boolean; bind goes out as a GET and unbind as a POST, both through the shared
 * HttpLoader. Responses arrive through callbacks, so each callback checks getView() for null and
 * drops the result when no view is attached.
 */
package com.obvora.small.android.ui.branchstore.logic.presenter;

import com.obvora.small.android.data.req.branchstore.BranchStoreBindReq;
import com.obvora.small.android.data.req.branchstore.BranchStoreUnBindReq;
import com.obvora.small.android.net.SimpleHttpCallback;
import com.obvora.small.android.ui.branchstore.logic.IBranchStoreBindContact;
import com.lib.baseui.ui.mvp.presenter.AbsBasePresenter;
import com.lib.http.load.HttpLoader;

public class BranchStoreBindPresenter extends AbsBasePresenter<IBranchStoreBindContact.IBranchStoreBindView> implements IBranchStoreBindContact.IBranchStoreBindPresenter {

    @Override
    public void bindStore(String id) {
        BranchStoreBindReq req = new BranchStoreBindReq(id);
        HttpLoader.getInstance().get(req, new SimpleHttpCallback<String>() {
            @Override
            public void onError(int code, Throwable error) {
                // The base callback's error handling runs first; then the view shows the error
                // message as a toast and is told that the bind failed.
                super.onError(code, error);
                if (getView() != null) {
                    getView().showToast(error.getMessage(), true);
                    getView().bindCallback(false);
                }
            }

            @Override
            public void onSuccess(String response) {
                // The response body is ignored; reaching onSuccess alone counts as a successful
                // bind.
                if (getView() != null) {
                    getView().bindCallback(true);
                }
            }
        });
    }

    @Override
    public void unBindStore(String id) {
        BranchStoreUnBindReq req = new BranchStoreUnBindReq(id);
        HttpLoader.getInstance().post(req, new SimpleHttpCallback<String>() {
            @Override
            public void onError(int code, Throwable error) {
                super.onError(code, error);
                if (getView() != null) {
                    getView().showToast(error.getMessage(), true);
                    getView().unBindCallback(false);
                }
            }

            @Override
            public void onSuccess(String response) {
                if (getView() != null) {
                    getView().unBindCallback(true);
                }
            }
        });
    }
}
