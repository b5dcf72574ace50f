/*
 * Loads the style menu items from a string array resource and passes them to the base list
 * presenter as a successful load, ignoring paging: every call returns the whole array, whatever
 * isLoadMore says.
 */
package com.teltavel.user.center.main.logic;

import com.lib.baseui.ui.mvp.list.presenter.AbsListPresenter;
import com.lib.common.host.HostHelper;
import com.teltavel.user.center.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class UserCenterStyleMainPresenter extends AbsListPresenter {

    @Override
    public void loadData(boolean isLoadMore) {
        String[] optionArray = HostHelper.getInstance().getAppContext().getResources().getStringArray(R.array.user_center_style_array);
        // Wrapping the array in an ArrayList gives a resizable list, since Arrays.asList alone is
        // fixed-size and backed by the array.
        List<String> dataList = new ArrayList<>(Arrays.asList(optionArray));
        loadListsuccess(isLoadMore, dataList);
    }
}
