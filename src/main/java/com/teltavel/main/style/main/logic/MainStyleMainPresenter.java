package com.teltavel.main.style.main.logic;

import android.content.res.Resources;

import com.lib.baseui.ui.mvp.list.presenter.AbsListPresenter;
import com.lib.common.host.HostHelper;
import com.teltavel.main.style.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Package Name：com.teltavel.main.style.main.logic
 * Description：The main page of the master library function of the list of logic
 */
public class MainStyleMainPresenter extends AbsListPresenter {

    @Override
    public void loadData(boolean isLoadMore) {
        // Resources come from the application context, so no activity reference is needed to load
        // the titles.
        Resources res = HostHelper.getInstance().getAppContext().getResources();
        String[] array = res.getStringArray(R.array.main_style_array);

        // The copy gives a resizable list that does not depend on the fixed-size view over the
        // resource array.
        List<String> data = new ArrayList<>(Arrays.asList(array));

        // set the list of interface
        loadListsuccess(isLoadMore, data);
    }
}
