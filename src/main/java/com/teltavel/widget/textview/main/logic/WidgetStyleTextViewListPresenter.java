/*
 * Loads the TextView sample titles from the widget_style_textview_array resource through the
 * application context. It reports them to loadListsuccess, copied into a mutable ArrayList,
 * together with the more flag it received.
 */
package com.teltavel.widget.textview.main.logic;

import com.lib.baseui.ui.mvp.list.presenter.AbsListPresenter;
import com.lib.common.host.HostHelper;
import com.teltavel.widget.R;

import java.util.ArrayList;
import java.util.Arrays;

public class WidgetStyleTextViewListPresenter extends AbsListPresenter {
    @Override
    public void loadData(boolean more) {
        String[] array = HostHelper.getInstance()
                .getAppContext()
                .getResources()
                .getStringArray(R.array.widget_style_textview_array);
        ArrayList<String> list = new ArrayList(Arrays.asList(array));
        loadListsuccess(more, list);
    }
}
