/*
 * Turns BaseActivity into a list screen. onInitDone looks up the XRecyclerView and takes the
 * adapter. setupAdapter wires the adapter and this activity as loading listener. Pull-to-refresh
 * and load-more go to the presenter when it is a list presenter, and the presenter calls back
 * clearData, addData and loadComplete. With no list presenter, the refresh or load-more spinner is
 * closed at once.
 */
package com.lib.baseui.ui.activity;

import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.lib.baseui.ui.adapter.recycler.BaseRecyclerViewAdapter;
import com.lib.baseui.ui.mvp.IBaseMvpContract;
import com.lib.baseui.ui.mvp.list.contract.IListContract;
import com.lib.baseui.ui.mvp.list.presenter.AbsListPresenter;
import com.lib.entity.BaseBean;

import java.util.List;

/**
 * 列表 Activity: one XRecyclerView whose refresh and load-more go to the list presenter, which hands the
 * rows back through IListView. (IListView is implemented as IListView&lt;BaseBean&gt;, the one
 * parameterization a subclass's contract names; the methods do not use it.)
 */
public abstract class BaseRecyclerViewActivity<P extends IBaseMvpContract.IBaseMvpPresenter> extends BaseActivity<P>
        implements IListContract.IListView<BaseBean>, XRecyclerView.LoadingListener {

    protected XRecyclerView mRecyclerView;
    protected BaseRecyclerViewAdapter mAdapter;
    protected Handler mHandler = new Handler();

    public abstract int getRecyclerId();

    /**
     * Called once, in onInitDone; the result is kept in mAdapter for setupAdapter and the
     * IListView callbacks.
     */
    public abstract BaseRecyclerViewAdapter getAdapter();

    /**
     * Runs after init and before initView, so initView can call setupAdapter with the list and
     * adapter already in place.
     */
    @Override
    void onInitDone() {
        getRecyclerView();
        mAdapter = getAdapter();
    }

    /**
     * Looked up on first use and cached, so later calls do not search the view tree again.
     */
    public XRecyclerView getRecyclerView() {
        if (mRecyclerView == null) {
            mRecyclerView = findViewById(getRecyclerId());
        }
        return mRecyclerView;
    }

    public void setupAdapter() {
        XRecyclerView recyclerView = getRecyclerView();
        // Keeps a layout manager the subclass has already set, and falls back to a vertical
        // LinearLayoutManager.
        if (recyclerView.getLayoutManager() == null) {
            recyclerView.setLayoutManager(new LinearLayoutManager(this));
        }
        recyclerView.setAdapter(mAdapter);
        // Makes pull-to-refresh and load-more call onRefresh and onLoadMore on this activity.
        recyclerView.setLoadingListener(this);
    }

    /** Loads the first page; showRefresh shows the list's refreshing state meanwhile. */
    public void initData(boolean showRefresh) {
        if (showRefresh) {
            getRecyclerView().showRefresh();
        }
        onRefresh();
    }

    @Override
    public void onRefresh() {
        P presenter = getPresenter();
        // An AbsListPresenter first resets its page to 1 through refresh(). Any other list
        // presenter only gets loadData(false). Without a list presenter the refresh ends at once.
        if (presenter instanceof AbsListPresenter) {
            ((AbsListPresenter) presenter).refresh();
        } else if (presenter instanceof IListContract.IListPresenter) {
            ((IListContract.IListPresenter) presenter).loadData(false);
        } else {
            loadComplete(false, false);
        }
    }

    @Override
    public void onLoadMore() {
        P presenter = getPresenter();
        // Without a list presenter, load-more ends straight away and is marked as having no more
        // rows.
        if (presenter instanceof IListContract.IListPresenter) {
            ((IListContract.IListPresenter) presenter).loadData(true);
        } else {
            loadComplete(true, true);
        }
    }

    @Override
    public void clearData() {
        mAdapter.clearData();
    }

    @Override
    public void addData(Object dataList) {
        // A List has all its elements appended; any other object is added as one row.
        if (dataList instanceof List) {
            mAdapter.addData((List) dataList);
        } else {
            mAdapter.addData(dataList);
        }
    }

    @Override
    public void loadComplete(boolean isLoadMore, boolean noMore) {
        // noMore only matters for load-more. A refresh just ends its spinner and leaves the
        // no-more state as it was.
        if (isLoadMore) {
            getRecyclerView().loadMoreComplete();
            getRecyclerView().setNoMore(noMore);
        } else {
            getRecyclerView().refreshComplete();
        }
    }
}
