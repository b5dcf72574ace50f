/*
 * Loads the whole list in one step from a string-array resource through the application context,
 * then hands a new ArrayList built from it to loadListsuccess along with the isLoadMore flag it
 * received.
 */
package com.teltavel.business.main.logic;

import com.lib.baseui.ui.mvp.list.presenter.AbsListPresenter;
import com.lib.common.host.HostHelper;
import com.teltavel.business.R;

import java.util.ArrayList;
import java.util.Arrays;

public class BusinessStyleMainPresenter extends AbsListPresenter {
    @Override
    public void loadData(boolean isLoadMore) {
        String[] datas = HostHelper.getInstance().getAppContext().getResources().getStringArray(R.array.business_style_array);
        loadListsuccess(isLoadMore, new ArrayList<String>(Arrays.asList(datas)));
    }
}
