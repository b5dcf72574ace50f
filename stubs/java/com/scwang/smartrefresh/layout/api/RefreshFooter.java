// Stand-in for SmartRefreshLayout 1.x's RefreshFooter: the view shown below the content when loading more is on.
package com.scwang.smartrefresh.layout.api;

import android.view.View;

public interface RefreshFooter {
    View getView();
}
