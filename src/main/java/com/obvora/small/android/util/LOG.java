/*
 * Thin wrappers over android.util.Log. Each message passes through String.valueOf, so a null
 * message is logged as the text "null". Verbose without a tag logs under "LOG".
 */
package com.obvora.small.android.util;

import android.util.Log;

/**
 * 日志输出
 */
public class LOG {
    private static final String TAG = "LOG";

    public static void Info(String tag, String msg) {
        Log.i(tag, String.valueOf(msg));
    }

    public static void Verbose(String msg) {
        Verbose(TAG, msg);
    }

    public static void Verbose(String tag, String msg) {
        Log.v(tag, String.valueOf(msg));
    }

    public static void Warning(String tag, String msg) {
        Log.w(tag, String.valueOf(msg));
    }
}
