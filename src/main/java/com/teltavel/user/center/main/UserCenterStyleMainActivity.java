/*
 * Shows the user-center style entries as a single-page list. The base recycler activity uses
 * getRecyclerId and getAdapter to bind UserCenterStyleMainAdapter to the recyclerView view. The
 * @Presenter annotation supplies the presenter, and setViewsValue starts the first load.
 */
package com.teltavel.user.center.main;

import android.view.View;

import com.lib.baseui.ui.activity.BaseRecyclerViewActivity;
import com.lib.baseui.ui.adapter.recycler.BaseRecyclerViewAdapter;
import com.lib.baseui.ui.mvp.Presenter;
import com.teltavel.user.center.R;
import com.teltavel.user.center.main.adapter.UserCenterStyleMainAdapter;
import com.teltavel.user.center.main.logic.UserCenterStyleMainPresenter;

@Presenter(UserCenterStyleMainPresenter.class)
public class UserCenterStyleMainActivity extends BaseRecyclerViewActivity{
    @Override
    public int getRecyclerId() {
        return R.id.recyclerView;
    }

    @Override
    public BaseRecyclerViewAdapter getAdapter() {
        return new UserCenterStyleMainAdapter(this);
    }

    @Override
    public int getContentViewRsId() {
        return R.layout.user_center_style_activity_main;
    }

    @Override
    public void initView() {

    }

    @Override
    public void init() {

    }

    @Override
    public void initListener() {

    }

    /**
     * The adapter must be set up before the recycler view is changed. Load-more and
     * pull-to-refresh are both turned off, so the showRefresh indicator plus initData(false) make
     * up the only load, always requested as a first page rather than load-more.
     */
    @Override
    public void setViewsValue() {
        setupNavigationView().initBaseNavigation(this,
                R.string.user_center_style_main_title);
        setupAdapter();
        mRecyclerView.setLoadingMoreEnabled(false);
        mRecyclerView.setPullRefreshEnabled(false);
        mRecyclerView.showRefresh();
        initData(false);
    }

    @Override
    public void onClickDispatch(View view) {

    }
}
