/*
 * Contract for the basic-info screen: the presenter loads or saves a BasicInfo, and the view
 * receives a success flag through the matching callback.
 */
package com.obvora.small.android.ui.business.basic.logic;

import com.obvora.small.android.data.bean.business.BasicInfo;
import com.lib.baseui.ui.mvp.IBaseMvpContract;

public interface IBasicContact {
    interface IBasicView extends IBaseMvpContract.IBaseMvpView<IBasicContact.IBasicPresenter> {
        /**
         * Response is null when isSuccess is false.
         */
        void getInfoCallback(boolean isSuccess, BasicInfo response);

        void commitCallback(boolean isSuccess);
    }

    interface IBasicPresenter extends IBaseMvpContract.IBaseMvpPresenter<IBasicContact.IBasicView> {

        void getInfo();

        void commitInfo(BasicInfo basicInfo);
    }
}
