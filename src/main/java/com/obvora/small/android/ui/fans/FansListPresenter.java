/*
 * Fetches fan data for the fans screen. It sends one POST with a FansReq through the shared
 * HttpLoader, parses the JSON reply into a FansList and hands it to the view's requestFansCallack.
 */
package com.obvora.small.android.ui.fans;

import com.obvora.small.android.data.bean.fans.FansList;
import com.obvora.small.android.data.req.FansReq;
import com.obvora.small.android.net.SimpleHttpCallback;
import com.obvora.small.android.util.ResponseParserUtil;
import com.lib.baseui.ui.mvp.presenter.AbsBasePresenter;
import com.lib.http.load.HttpLoader;

/**
 * Loads the fan list and always answers an attached view, with null on failure.
 */
public class FansListPresenter extends AbsBasePresenter<IFansListContact.IFansView> implements IFansListContact.IFansPresenter{

    @Override
    public void requestFansList() {

        HttpLoader.getInstance().post(new FansReq(),new SimpleHttpCallback<String>(){
            @Override
            public void onSuccess(String data) {
                FansList model= ResponseParserUtil.jsonToObject(data,FansList.class);
                // The view may have detached while the request was in flight; in that case the
                // result is dropped.
                if (getView() != null) {
                    getView().requestFansCallack(model);
                }
            }

            @Override
            public void onError(int errorCode, Throwable throwable) {
                // The base callback's error handling runs before the view is told.
                super.onError(errorCode, throwable);

                if (getView() != null) {
                    getView().requestFansCallack(null);
                }
            }
        });

    }
}
