/*
 * Loads the settings-style entries as a list page: each call reads a string array from the app's
 * resources and hands every item to the base list presenter in one batch.
 */
package com.teltavel.setting.main.logic;

import com.lib.baseui.ui.mvp.list.presenter.AbsListPresenter;
import com.lib.common.host.HostHelper;
import com.teltavel.setting.R;

import java.util.ArrayList;
import java.util.Arrays;

public class SettingStyleMainPresenter extends AbsListPresenter{
    @Override
    public void loadData(boolean isLoadMore) {
        String[] strings = HostHelper.getInstance().getAppContext().getResources().getStringArray(R.array.setting_style_array);
        // Arrays.asList returns a fixed-size view, so the items are copied into a resizable
        // ArrayList<Object>, and the caller's isLoadMore flag is passed through unchanged.
        loadListsuccess(isLoadMore, new ArrayList<Object>(Arrays.asList(strings)));
    }
}
