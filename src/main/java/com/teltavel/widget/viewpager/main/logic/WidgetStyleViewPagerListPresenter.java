/*
 * Builds the list rows synchronously from a string array resource and hands them to the base
 * presenter's success callback.
 */
package com.teltavel.widget.viewpager.main.logic;

import com.lib.baseui.ui.mvp.list.presenter.AbsListPresenter;
import com.lib.common.host.HostHelper;
import com.teltavel.widget.R;

import java.util.ArrayList;
import java.util.Arrays;

public class WidgetStyleViewPagerListPresenter extends AbsListPresenter {

    @Override
    public void loadData(boolean isLoadMore) {
        HostHelper hostHelper = HostHelper.getInstance();
        final String[] strings = hostHelper.getAppContext().
                getResources().getStringArray(R.array.widget_style_viewpager_array);

        // Arrays.asList gives a fixed-size list, so the strings are copied into a growable
        // ArrayList.
        ArrayList<String> arrayList = new ArrayList<>();
        arrayList.addAll(Arrays.asList(strings));
        // The same full array is delivered whether or not this is a load-more call.
        loadListsuccess(isLoadMore, arrayList);
    }
}
