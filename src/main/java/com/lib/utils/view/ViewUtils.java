package com.lib.utils.view;

/**
 * 视图工具
 */
public class ViewUtils {

    private static long sLastClickTime;

    /** True when at least intervalMs passed since the last click it let through (that click is then counted). */
    public static boolean isClickAllowed(long intervalMs) {
        long now = System.currentTimeMillis();
        if (now - sLastClickTime >= intervalMs) {
            sLastClickTime = now;
            return true;
        }
        return false;
    }
}
