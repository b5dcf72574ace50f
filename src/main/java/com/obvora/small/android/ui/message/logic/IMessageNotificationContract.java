/*
 * Defines the notice list screens as a generic list view and presenter, plus setSkipType, which
 * selects system (1) or revenue (2) notices.
 */
package com.obvora.small.android.ui.message.logic;

import com.lib.baseui.ui.mvp.list.contract.IListContract;
import com.lib.entity.BaseBean;

/**
 * @Description: IMessageNotificationContract
 */
public interface IMessageNotificationContract {


    interface IView extends IListContract.IListView<BaseBean> {
    }

    interface IPresenter extends IListContract.IListPresenter {

        /**
         * setSkipType
         *
         * @param skipType 1-系统通知1   2-收益通知2
         */
        void setSkipType(int skipType);

    }
}
