/*
 * Shows the list of login styles. The @Presenter annotation binds LoginModuleMainPresenter, which
 * supplies the rows, and LoginStyleMainAdapter renders them in R.id.recyclerView inside the
 * login_style2_activity_main layout. setViewsValue sets the title, attaches the adapter, turns off
 * paging and pull-to-refresh, shows the refresh indicator and requests the first load.
 */
package com.teltavel.login.main;

import android.view.View;

import com.lib.baseui.ui.activity.BaseRecyclerViewActivity;
import com.lib.baseui.ui.adapter.recycler.BaseRecyclerViewAdapter;
import com.lib.baseui.ui.mvp.Presenter;
import com.teltavel.login.R;
import com.teltavel.login.logic.LoginModuleMainPresenter;
import com.teltavel.login.main.adapter.LoginStyleMainAdapter;

@Presenter(LoginModuleMainPresenter.class)
public class LoginModuleStyleMainActivity extends BaseRecyclerViewActivity{

    @Override
    public void onClickDispatch(View v) {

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
    public int getRecyclerId() {
        return R.id.recyclerView;
    }

    @Override
    public BaseRecyclerViewAdapter getAdapter() {
        return new LoginStyleMainAdapter(this);
    }
    @Override
    public int getContentViewRsId() {
        return R.layout.login_style2_activity_main;
    }

    @Override
    public void setViewsValue() {
        setupNavigationView().initBaseNavigation(this,R.string.login_style_main_title);
        setupAdapter();
        // Paging stays off because the presenter returns the whole resource array in a single
        // call, so there is nothing more to load.
        mRecyclerView.setLoadingMoreEnabled(false);
        mRecyclerView.setPullRefreshEnabled(false);
        mRecyclerView.showRefresh();
        initData(false);
    }
}
