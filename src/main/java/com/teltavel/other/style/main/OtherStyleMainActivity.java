/*
 * Shows a titled screen holding a single list. Its rows are drawn by OtherStyleMainAdapter, and
 * its data comes from OtherStyleMainPresenter, named in the @Presenter annotation, which reads the
 * other_style_array string array and hands it over as one full list. The base class gets the
 * layout, the recycler view id and the adapter from this activity, and setViewsValue wires them
 * together. The other lifecycle hooks and the click dispatcher are left empty.
 */
package com.teltavel.other.style.main;

import android.view.View;

import com.lib.baseui.ui.activity.BaseRecyclerViewActivity;
import com.lib.baseui.ui.adapter.recycler.BaseRecyclerViewAdapter;
import com.lib.baseui.ui.mvp.Presenter;
import com.teltavel.other.style.R;
import com.teltavel.other.style.main.adapter.OtherStyleMainAdapter;
import com.teltavel.other.style.main.logic.OtherStyleMainPresenter;

/**
 * Package Name：com.teltavel.other.style.main
 * Description：The main page of the other library functions
 */
@Presenter({OtherStyleMainPresenter.class})
public class OtherStyleMainActivity extends BaseRecyclerViewActivity {

    @Override
    public int getRecyclerId() {
        return R.id.recyclerView;
    }

    @Override
    public BaseRecyclerViewAdapter getAdapter() {
        return new OtherStyleMainAdapter(this);
    }

    @Override
    public int getContentViewRsId() {
        return R.layout.other_style_activity_main;
    }

    @Override
    public void initView() {
    }

    @Override
    public void initListener() {

    }

    @Override
    public void init() {
    }

    @Override
    public void setViewsValue() {

        setupNavigationView().initBaseNavigation(this, R.string.other_style_main_title);
        setupAdapter();

        // The presenter hands over the whole array in one call, so neither paging nor
        // pull-to-refresh is switched on.
        mRecyclerView.setLoadingMoreEnabled(false);
        mRecyclerView.setPullRefreshEnabled(false);
        mRecyclerView.showRefresh();

        // This is called last, once the title, the adapter and the recycler flags are in place.
        initData(false);
    }

    @Override
    public void onClickDispatch(View view) {
    }
}
