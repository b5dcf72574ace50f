/*
 * Hosts the second user-center style as a fragment inside the activity. Its presenter is attached
 * through the @Presenter annotation, initView puts a new UserCenterStyle2Fragment into the
 * container_ll view, and setViewsValue sets the navigation title. The other lifecycle hooks and
 * the click handler are empty.
 */
package com.teltavel.user.center.main;

import android.view.View;

import com.lib.baseui.ui.activity.BaseActivity;
import com.lib.baseui.ui.mvp.Presenter;
import com.teltavel.user.center.R;
import com.teltavel.user.center.main.fragment.UserCenterStyle2Fragment;
import com.teltavel.user.center.main.logic.UserCenterStyleMainPresenter;

@Presenter(UserCenterStyleMainPresenter.class)
public class UserCenterStyle2MainActivity extends BaseActivity {

    @Override
    public int getContentViewRsId() {
        return 0;
    }

    @Override
    public void initView() {
        // replace() drops any fragment already in container_ll, so each call leaves exactly one
        // fresh instance there. commitAllowingStateLoss lets the commit go through even after the
        // activity state is saved, at the cost of that transaction being lost if the state is
        // restored.
        getSupportFragmentManager().beginTransaction().replace(R.id.
                container_ll, new UserCenterStyle2Fragment()).commitAllowingStateLoss();
    }

    @Override
    public void init() {

    }

    @Override
    public void initListener() {

    }

    @Override
    public void setViewsValue() {
        setupNavigationView().initBaseNavigation(this, R.string.user_center_style_main_title);
    }

    @Override
    public void onClickDispatch(View view) {

    }
}
