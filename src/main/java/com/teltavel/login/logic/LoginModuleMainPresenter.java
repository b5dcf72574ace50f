/*
 * Fills the login module's list screen with rows read from the login_style_array string resource.
 * It copies them into a mutable list and hands them to loadListsuccess. Every call returns the
 * whole array, whatever isLoadMore says.
 */
package com.teltavel.login.logic;

import com.lib.baseui.ui.mvp.list.presenter.AbsListPresenter;
import com.lib.common.host.HostHelper;
import com.teltavel.login.R;

import java.util.ArrayList;
import java.util.Arrays;

public class LoginModuleMainPresenter extends AbsListPresenter{
    @Override
    public void loadData(boolean isLoadMore) {
        String[] listArray = HostHelper.getInstance().getAppContext().getResources().getStringArray(R.array.login_style_array);
        loadListsuccess(isLoadMore, new ArrayList<String>(Arrays.asList(listArray)));
    }
}
