/*
 * Callback for a click inside a nested list, with the outer position.
 */
package com.obvora.small.android.view.interfaces;

import android.view.View;

public interface InnerRecycleViewItemClickListener {
    void onInnerItemClick(View view, int position);
}
