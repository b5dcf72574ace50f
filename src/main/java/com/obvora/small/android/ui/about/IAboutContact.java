/*
 * Pairs the about screen's view callbacks, for update results and download progress, with the
 * presenter's check and download actions.
 */
package com.obvora.small.android.ui.about;

import android.content.Context;

import com.obvora.small.android.data.bean.UpdateBean;
import com.lib.baseui.ui.mvp.IBaseMvpContract;

public interface IAboutContact {
    interface IAboutView extends IBaseMvpContract.IBaseMvpView<IAboutPresenter> {
        void checkUpdateCallback(UpdateBean updateBean);
        void downLoadProgress(long read, long total);
        /**
         * On failure, apkPath holds a message, not a path.
         */
        void downLoadCompleted(boolean status, String apkPath);
    }

    interface IAboutPresenter extends IBaseMvpContract.IBaseMvpPresenter<IAboutView> {
        void checkUpdate();
        void downLoad(Context context,String url);
    }
}
