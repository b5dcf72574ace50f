package com.lib.baseui.ui.mvp.list.contract;

import com.lib.baseui.ui.mvp.IBaseMvpContract;

/**
 * 列表 MVP 契约. T names the rows or the reply a screen's contract deals in; the methods take any list.
 */
public interface IListContract {

    interface IListView<T> extends IBaseMvpContract.IBaseMvpView {
        /** Drops the rows shown, before a refreshed first page. */
        void clearData();

        /** Adds one row, or every row of a List. */
        void addData(Object dataList);

        /** Ends the refresh or load-more; noMore when the page came back empty. */
        void loadComplete(boolean isLoadMore, boolean noMore);
    }

    interface IListPresenter extends IBaseMvpContract.IBaseMvpPresenter {
        void loadData(boolean isLoadMore);
    }
}
