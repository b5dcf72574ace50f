/*
 * Logs at error level under one tag, splitting long text into pieces of 3000 characters.
 */
package com.obvora.small.android.util;

import android.util.Log;

/**
 * 调试日志，长内容分段输出（logcat 单条约 4k 上限）
 */
public class DebugLogUtil {
    private static final String TAG = "DebugLogUtil";
    private static final int MAX = 3000;

    public static void e(String msg) {
        Log.e(TAG, String.valueOf(msg));
    }

    public static void longE(String msg) {
        String s = String.valueOf(msg);
        // E.g. 7000 characters give three entries (0-3000, 3000-6000, 6000-7000); "" gives none,
        // and null logs "null".
        for (int i = 0; i < s.length(); i += MAX) {
            Log.e(TAG, s.substring(i, Math.min(s.length(), i + MAX)));
        }
    }
}
