/*
 * Carries out the mine screen's network requests and hands the results to the attached view.
 * logout posts to the logout endpoint with an empty parameter map behind a loading dialog, and
 * getSystemConfig fetches the app settings. Each callback checks that a view is still attached
 * before touching it, since the reply can arrive after the view has gone.
 */
package com.obvora.small.android.ui.main.mine.logic;

import com.obvora.small.android.data.bean.SystemConfigResp;
import com.lib.baseui.ui.mvp.presenter.AbsBasePresenter;
import com.lib.entity.BaseBean;
import com.lib.http.callback.HttpCallback;
import com.lib.http.load.HttpLoader;

import io.reactivex.disposables.Disposable;

import java.util.HashMap;

public class MinePresenter extends AbsBasePresenter<IMineContract.IView> implements IMineContract.IPresenter {

    @Override
    public void logout() {
        HashMap<String, Object> params = new HashMap<>();

        if (getView() != null) {
            getView().showLoadingDialog();
        }

        HttpLoader.getInstance().post("v1/user/logout", params, new HttpCallback<BaseBean>() {

            @Override
            public void onSubscribe(Disposable disposable) {

            }

            @Override
            public void onError(int errorCode, Throwable throwable) {
                // Only errors that carry a throwable produce a toast with its message.
                if (getView() != null && throwable != null) {
                    getView().showToast(throwable.getMessage(), true);
                    getView().hideLoadingDialog();
                }
            }

            @Override
            public void onSuccess(BaseBean baseResult) {
                if (getView() != null) {
                    getView().logoutCallback();
                    getView().hideLoadingDialog();
                }
            }
        });

    }

    @Override
    public void getSystemConfig() {
        // No loading dialog is shown before this request.
        HttpLoader.getInstance().get("v1/app/setting", null, new HttpCallback<SystemConfigResp>() {
            @Override
            public void onSubscribe(Disposable disposable) {

            }

            @Override
            public void onError(int errorCode, Throwable throwable) {
                if (getView() != null && throwable != null) {
                    getView().showToast(throwable.getMessage(), true);
                    getView().hideLoadingDialog();
                }
            }

            @Override
            public void onSuccess(SystemConfigResp response) {
                if (getView() != null) {
                    // A null response is passed on as it is; the fragment's callback ignores it.
                    getView().getSystemConfigCallback(response);
                    getView().hideLoadingDialog();
                }
            }
        });
    }
}
