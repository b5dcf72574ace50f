/*
 * Second-level list of TextView samples, opened from the top-level list. It follows the same setup
 * as WidgetStyleMainActivity but takes its title from the launching intent.
 * WidgetStyleTextViewListPresenter loads the rows and WidgetStyleTextViewAdapter opens each
 * sample.
 */
package com.teltavel.widget.textview.main;

import android.view.View;

import com.lib.baseui.ui.activity.BaseRecyclerViewActivity;
import com.lib.baseui.ui.adapter.recycler.BaseRecyclerViewAdapter;
import com.lib.baseui.ui.mvp.Presenter;
import com.teltavel.widget.R;
import com.teltavel.widget.textview.main.adapter.WidgetStyleTextViewAdapter;
import com.teltavel.widget.textview.main.logic.WidgetStyleTextViewListPresenter;

@Presenter(WidgetStyleTextViewListPresenter.class)
public class WidgetStyleTextViewListActivity extends BaseRecyclerViewActivity {

    @Override
    public int getRecyclerId() {
        return R.id.recyclerView;
    }

    @Override
    public BaseRecyclerViewAdapter getAdapter() {
        return new WidgetStyleTextViewAdapter(this);
    }

    @Override
    public int getContentViewRsId() {
        return R.layout.widget_style_activity_list;
    }

    @Override
    public void setViewsValue() {
        // The title is read under the "extra_title" key; if the launching intent lacks it,
        // getStringExtra yields null and that null is passed on to the navigation setup.
        String title = getIntent().getStringExtra("extra_title");
        setupNavigationView().initBaseNavigation(this, title);
        setupAdapter();
        // No paging or pull-to-refresh, because the list is one fixed resource array loaded in a
        // single call.
        mRecyclerView.setLoadingMoreEnabled(false);
        mRecyclerView.setPullRefreshEnabled(false);
        mRecyclerView.showRefresh();
        initData(false);
    }

    @Override
    public void initListener() {

    }

    @Override
    public void onClickDispatch(View v) {

    }

    @Override
    public void init() {

    }

    @Override
    public void initView() {

    }
}
