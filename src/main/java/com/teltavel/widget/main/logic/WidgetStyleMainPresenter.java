/*
 * Supplies the top-level list. It reads the category titles from the application's resources and
 * passes them to loadListsuccess, together with the incoming more flag, as a mutable ArrayList
 * copy of the array.
 */
package com.teltavel.widget.main.logic;

import com.lib.baseui.ui.mvp.list.presenter.AbsListPresenter;
import com.lib.common.host.HostHelper;
import com.teltavel.widget.R;

import java.util.ArrayList;
import java.util.Arrays;

public class WidgetStyleMainPresenter extends AbsListPresenter {

    @Override
    public void loadData(boolean more) {
        String[] array = HostHelper.getInstance()
                .getAppContext()
                .getResources()
                .getStringArray(R.array.widget_style_array);
        ArrayList<String> list = new ArrayList(Arrays.asList(array));
        loadListsuccess(more, list);
    }

}
