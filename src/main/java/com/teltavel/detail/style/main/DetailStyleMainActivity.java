/*
 * Shows a screen with one list. The rows come from the presenter named in the annotation and are
 * drawn by DetaiStylelMainAdapter. The layout comes from getContentViewRsId and the list view is
 * found by getRecyclerId. These overrides supply the base activity with what it needs.
 * setViewsValue then sets the title, attaches the adapter, turns off paging and pull-to-refresh,
 * and starts a single load.
 */
package com.teltavel.detail.style.main;

import android.view.View;

import com.lib.baseui.ui.activity.BaseRecyclerViewActivity;
import com.lib.baseui.ui.adapter.recycler.BaseRecyclerViewAdapter;
import com.lib.baseui.ui.mvp.Presenter;
import com.teltavel.detail.style.R;
import com.teltavel.detail.style.main.adapter.DetaiStylelMainAdapter;
import com.teltavel.detail.style.main.logic.DetailStyleMainPresenter;

@Presenter(DetailStyleMainPresenter.class)
public class DetailStyleMainActivity extends BaseRecyclerViewActivity {
    @Override
    public int getRecyclerId() {
        return R.id.recyclerView;
    }

    @Override
    public BaseRecyclerViewAdapter getAdapter() {
        return new DetaiStylelMainAdapter(this);
    }

    @Override
    public int getContentViewRsId() {
        return R.layout.detail_style_activity_main;
    }

    @Override
    public void initListener() {
    }

    @Override
    public void initView() {
    }

    @Override
    public void init() {

    }

    @Override
    public void onClickDispatch(View v) {

    }


    @Override
    public void setViewsValue() {
        setupNavigationView().initBaseNavigation(this, R.string.detail_style_main_title);
        // The adapter is attached first so that the list loaded by initData below has an adapter
        // to fill.
        setupAdapter();
        mRecyclerView.setLoadingMoreEnabled(false);
        mRecyclerView.setPullRefreshEnabled(false);
        mRecyclerView.showRefresh();
        // Passing false asks for a first load rather than a load-more, which matches the paging
        // turned off above.
        initData(false);
    }
}
