/*
 * Declares the mine screen's two MVP halves: the presenter exposes the logout and settings
 * requests, and the view receives their results through the matching callbacks.
 */
package com.obvora.small.android.ui.main.mine.logic;

import com.obvora.small.android.data.bean.SystemConfigResp;
import com.lib.baseui.ui.mvp.IBaseMvpContract;

public interface IMineContract {

    interface IView extends IBaseMvpContract.IBaseMvpView<IPresenter> {

        void logoutCallback();

        /**
         * 获取配置回调
         */
        void getSystemConfigCallback(SystemConfigResp resp);
    }

    interface IPresenter extends IBaseMvpContract.IBaseMvpPresenter<IView> {

        void logout();

        /**
         * 获取系统配置
         */
        void getSystemConfig();
    }
}
