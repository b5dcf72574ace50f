/*
 * Shows a titled screen holding a single list of setting entries. Its rows are drawn by
 * SettingStyleMainAdapter, which opens a demo screen when a row is tapped, and its data comes from
 * SettingStyleMainPresenter, named in the @Presenter annotation. The base class gets the layout,
 * the recycler view id and the adapter from this activity, and setViewsValue wires them together.
 * The other lifecycle hooks and the click dispatcher are left empty.
 */
package com.teltavel.setting.main;

import android.view.View;

import com.lib.baseui.ui.activity.BaseRecyclerViewActivity;
import com.lib.baseui.ui.adapter.recycler.BaseRecyclerViewAdapter;
import com.lib.baseui.ui.mvp.Presenter;
import com.teltavel.setting.R;
import com.teltavel.setting.main.adapter.SettingStyleMainAdapter;
import com.teltavel.setting.main.logic.SettingStyleMainPresenter;

/**
 * Package Name：com.teltavel.setting.main
 * Description：The main page of the setting function
 */
@Presenter({SettingStyleMainPresenter.class})
public class SettingStyleMainActivity extends BaseRecyclerViewActivity {

    @Override
    public int getRecyclerId() {
        return R.id.recyclerView;
    }

    @Override
    public BaseRecyclerViewAdapter getAdapter() {
        return new SettingStyleMainAdapter(this);
    }

    @Override
    public int getContentViewRsId() {
        return R.layout.setting_style_activity_main;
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

        setupNavigationView().initBaseNavigation(this, R.string.setting_style_main_title);
        setupAdapter();

        // Loading more and pull-to-refresh are both turned off before showRefresh is called.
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
