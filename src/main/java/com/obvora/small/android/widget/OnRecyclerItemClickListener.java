/*
 * Callback for a tapped list item, receiving that item's data and its position.
 */
package com.obvora.small.android.widget;

public interface OnRecyclerItemClickListener<T> {
    void onItemClick(T data, int position);
}
