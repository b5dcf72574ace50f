// Stand-in for SmartRefreshLayout 1.x's RefreshHeader: the view shown above the content while refreshing.
package com.scwang.smartrefresh.layout.api;

import android.view.View;

public interface RefreshHeader {
    View getView();

    /** Called with the layout's state: pulling, refreshing or finished. */
    void onStateChanged(boolean pulling, boolean refreshing);

    void setPrimaryColors(int... colors);
}
