/*
 * Contract for the introduction screen. Loaded data arrives as a BIntroduceSaveReq, the same class
 * used to save it, together with a success flag.
 */
package com.obvora.small.android.ui.business.basic.logic;

import com.obvora.small.android.data.req.business.BIntroduceSaveReq;
import com.lib.baseui.ui.mvp.IBaseMvpContract;

public interface IBasicIntroduceContact {
    interface IBasicIntroduceView extends IBaseMvpContract.IBaseMvpView<IBasicIntroduceContact.IBasicIntroducePresenter> {
        /**
         * Response is null when isSuccess is false.
         */
        void getInfoCallback(boolean isSuccess, BIntroduceSaveReq response);

        void commitCallback(boolean isSsuccess);
    }

    interface IBasicIntroducePresenter extends IBaseMvpContract.IBaseMvpPresenter<IBasicIntroduceContact.IBasicIntroduceView> {
        void getInfo();

        void commitInfo(String content, String imgUrl);
    }
}
