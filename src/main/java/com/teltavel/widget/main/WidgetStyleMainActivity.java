/*
 * Top-level list screen of widget style categories. The @Presenter annotation names
 * WidgetStyleMainPresenter, which reads the category titles from a string-array resource.
 * WidgetStyleMainAdapter draws each title as a row and opens a category screen when the row is
 * clicked.
 */
package com.teltavel.widget.main;

import android.view.View;

import com.lib.baseui.ui.activity.BaseRecyclerViewActivity;
import com.lib.baseui.ui.adapter.recycler.BaseRecyclerViewAdapter;
import com.lib.baseui.ui.mvp.Presenter;
import com.teltavel.widget.R;
import com.teltavel.widget.main.adapter.WidgetStyleMainAdapter;
import com.teltavel.widget.main.logic.WidgetStyleMainPresenter;

@Presenter(WidgetStyleMainPresenter.class)
public class WidgetStyleMainActivity extends BaseRecyclerViewActivity {

    @Override
    public int getRecyclerId() {
        return R.id.recyclerView;
    }

    @Override
    public BaseRecyclerViewAdapter getAdapter() {
        return new WidgetStyleMainAdapter(this);
    }

    @Override
    public int getContentViewRsId() {
        return R.layout.widget_style_activity_list;
    }

    @Override
    public void init() {

    }

    @Override
    public void initView() {

    }

    @Override
    public void setViewsValue() {
        setupNavigationView().initBaseNavigation(this, R.string.widget_style_main_title);
        setupAdapter();
        // Paging and pull-to-refresh are switched off because the presenter hands over the whole
        // resource array in one call, so there is nothing further to fetch.
        mRecyclerView.setLoadingMoreEnabled(false);
        mRecyclerView.setPullRefreshEnabled(false);
        mRecyclerView.showRefresh();
        initData(false);
    }

    @Override
    public void onClickDispatch(View v) {

    }

    @Override
    public void initListener() {
    }
}
