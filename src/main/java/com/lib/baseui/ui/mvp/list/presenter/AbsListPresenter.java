package com.lib.baseui.ui.mvp.list.presenter;

import com.lib.baseui.ui.mvp.list.contract.IListContract;
import com.lib.baseui.ui.mvp.presenter.AbsBasePresenter;

import java.util.List;

/**
 * 列表 Presenter: page is the page the next request asks for, from 1; a page with rows moves it on.
 */
public abstract class AbsListPresenter<V extends IListContract.IListView> extends AbsBasePresenter<V>
        implements IListContract.IListPresenter {

    protected int page = 1;

    /** Loads the first page again. */
    public void refresh() {
        page = 1;
        loadData(false);
    }

    protected void loadListsuccess(boolean isLoadMore, List list) {
        boolean noMore = list == null || list.isEmpty();
        if (!noMore) {
            page++;
        }
        V view = getView();
        if (view == null) {
            return;
        }
        if (!isLoadMore) {
            view.clearData();
        }
        if (!noMore) {
            view.addData(list);
        }
        view.loadComplete(isLoadMore, noMore);
    }

    protected void loadListError(boolean isLoadMore, Throwable throwable) {
        V view = getView();
        if (view != null) {
            view.loadComplete(isLoadMore, false);
        }
    }
}
