/*
 * Applies one click listener or one visibility value to many views. Null entries are skipped, so a
 * caller can pass views that may be absent from a layout.
 */
package com.obvora.small.android.library.util;

import android.view.View;

/**
 * 批量设置 View
 */
public class ViewUtil {

    public static void setClicks(View.OnClickListener listener, View... views) {
        for (View view : views) {
            if (view != null) {
                view.setOnClickListener(listener);
            }
        }
    }

    public static void setVisibility(int visibility, View... views) {
        for (View view : views) {
            if (view != null) {
                view.setVisibility(visibility);
            }
        }
    }
}
