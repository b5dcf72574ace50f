/*
 * Loads update info and downloads the update file for the about screen. checkUpdate posts an
 * update request and parses the returned JSON into an UpdateBean. downLoad registers this
 * presenter as the download listener. Each result is passed to the view only when getView() is
 * non-null, so results that arrive with no view attached are dropped.
 */
package com.obvora.small.android.ui.about;

import android.content.Context;

import com.obvora.small.android.data.bean.UpdateBean;
import com.obvora.small.android.data.req.UpdateReq;
import com.obvora.small.android.net.SimpleHttpCallback;
import com.obvora.small.android.util.ResponseParserUtil;
import com.lib.baseui.ui.mvp.presenter.AbsBasePresenter;
import com.lib.http.download.single.DownloadManager;
import com.lib.http.download.single.IOnDownloadListener;
import com.lib.http.load.HttpLoader;

public class AboutPresenter extends AbsBasePresenter<IAboutContact.IAboutView> implements IAboutContact.IAboutPresenter, IOnDownloadListener {
    @Override
    public void checkUpdate() {
        HttpLoader.getInstance().post(new UpdateReq(), new SimpleHttpCallback<String>() {
            @Override
            public void onError(int errCode, Throwable e) {
                // Errors go to the shared callback handling, and no view method is called here.
                super.onError(errCode, e);
            }

            @Override
            public void onSuccess(String data) {
                UpdateBean updateBean = ResponseParserUtil.jsonToObject(data, UpdateBean.class);

                if (getView() != null) {
                    getView().checkUpdateCallback(updateBean);
                }
            }
        });
    }

    @Override
    public void downLoad(Context context, String url) {
        DownloadManager.getInstance().download(context, url, this);
    }

    @Override
    public void onDownloadSuccess(String filePath) {
        if (getView() != null) {
            getView().downLoadCompleted(true, filePath);
        }
    }

    @Override
    public void onDownloadProgress(long total, long finished, int percent) {
        if (getView() != null) {
            // The arguments are reordered into the view's (done, total) order, and percent is not
            // passed on.
            getView().downLoadProgress(finished, total);
        }
    }

    @Override
    public void onDownloadFailed(Throwable e) {
        if (getView() != null) {
            getView().downLoadCompleted(false, "下载出错");
        }
    }
}
