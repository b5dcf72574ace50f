/*
 * Shows a list of view-pager widget styles with paging and pull-to-refresh both turned off. The
 * annotated presenter supplies the rows, and the adapter draws them and handles taps.
 * setViewsValue sets the title bar from the "extra_title" intent extra, attaches the adapter and
 * starts one initial load.
 */
package com.teltavel.widget.viewpager.main;

import android.view.View;

import com.lib.baseui.ui.activity.BaseRecyclerViewActivity;
import com.lib.baseui.ui.adapter.recycler.BaseRecyclerViewAdapter;
import com.lib.baseui.ui.mvp.Presenter;
import com.teltavel.widget.R;
import com.teltavel.widget.viewpager.main.adapter.WidgetStyleViewPagerAdapter;
import com.teltavel.widget.viewpager.main.logic.WidgetStyleViewPagerListPresenter;

@Presenter(value = WidgetStyleViewPagerListPresenter.class)
public class WidgetStyleViewPagerListActivity extends BaseRecyclerViewActivity {

    @Override
    public int getRecyclerId() {
        return R.id.recyclerView;
    }

    @Override
    public BaseRecyclerViewAdapter getAdapter() {
        return new WidgetStyleViewPagerAdapter(this);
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
    public void initListener() {

    }

    @Override
    public void setViewsValue() {
        // The title comes from the launching intent, and getStringExtra yields null when
        // "extra_title" was not supplied.
        setupNavigationView().initBaseNavigation(WidgetStyleViewPagerListActivity.this
                , getIntent().getStringExtra("extra_title"));
        // The adapter is set up before initData so the delivered rows have an adapter to fill.
        setupAdapter();
        // Both gestures are disabled because the presenter returns one fixed resource array, so
        // there is nothing further to page or refresh.
        mRecyclerView.setLoadingMoreEnabled(false);
        mRecyclerView.setPullRefreshEnabled(false);
        mRecyclerView.showRefresh();
        // Passing false requests a first load rather than a load-more.
        initData(false);
    }


    @Override
    public void onClickDispatch(View v) {

    }
}
