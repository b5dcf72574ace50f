/*
 * Pairs the fans screen's view and presenter interfaces: the view calls requestFansList, and the
 * presenter answers through requestFansCallack with the list or null.
 */
package com.obvora.small.android.ui.fans;

import com.obvora.small.android.data.bean.fans.FansList;
import com.lib.baseui.ui.mvp.IBaseMvpContract;

public interface IFansListContact {


    interface IFansView extends IBaseMvpContract.IBaseMvpView<IFansPresenter> {

        /**
         * 粉丝列表回调
         */
        void requestFansCallack(FansList data);

    }

    interface IFansPresenter extends IBaseMvpContract.IBaseMvpPresenter<IFansView> {
        /**
         * 请求粉丝列表
         */
        void requestFansList();
    }

}
