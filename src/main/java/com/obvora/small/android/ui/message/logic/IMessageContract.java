/*
 * Pairs the message screen's view and presenter: the view calls getData on its presenter, which
 * answers through getDataCallback with a list of MessageResp items.
 */
package com.obvora.small.android.ui.message.logic;

import com.obvora.small.android.data.bean.message.MessageResp;
import com.lib.baseui.ui.mvp.IBaseMvpContract;

import java.util.List;

/**
 * @Description: IMessageContract
 */
public interface IMessageContract {

    interface IView extends IBaseMvpContract.IBaseMvpView<IPresenter> {

        /**
         * getDataCallback 请求数据回调
         */
        void getDataCallback(List<MessageResp> list);

    }

    interface IPresenter extends IBaseMvpContract.IBaseMvpPresenter<IView> {

        /**
         * getData 请求数据
         */
        void getData();

    }
}
