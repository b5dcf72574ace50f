/*
 * Returns the current display width in pixels, which changes on rotation.
 */
package com.obvora.small.android.library.util;

import android.content.Context;

/**
 * 屏幕尺寸
 */
public class ScreenUtil {

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }
}
