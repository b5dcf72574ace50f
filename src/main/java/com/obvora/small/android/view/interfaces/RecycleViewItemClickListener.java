/*
 * Callback for a click on a list item, with its position.
 */
package com.obvora.small.android.view.interfaces;

import android.view.View;

public interface RecycleViewItemClickListener {
    void onItemClick(View view, int position);
}
