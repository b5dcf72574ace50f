/*
 * Fills a list screen with rows read from the list_style_array string resource through the host
 * app context. It copies them into a mutable list and passes them, with the isLoadMore flag, to
 * the base presenter's success path.
 */
package com.teltavel.list.style.main.logic;

import com.lib.baseui.ui.mvp.list.presenter.AbsListPresenter;
import com.lib.common.host.HostHelper;
import com.list.style.R;

import java.util.ArrayList;
import java.util.Arrays;

public class ListStyleMainPresenter extends AbsListPresenter{
    @Override
    public void loadData(boolean isLoadMore) {
        String[] listArray = HostHelper.getInstance().getAppContext().getResources().getStringArray(R.array.list_style_array);
        loadListsuccess(isLoadMore, new ArrayList<String>(Arrays.asList(listArray)));
    }
}
