/*
 * Thin wrappers over android.util.Log for the error and info levels.
 */
package com.obvora.small.android.library.util;

import android.util.Log;

/**
 * 日志
 */
public class Logger {

    public static void e(String tag, String msg) {
        // String.valueOf turns a null message into the text "null" before it is logged.
        Log.e(tag, String.valueOf(msg));
    }

    public static void i(String tag, String msg) {
        Log.i(tag, String.valueOf(msg));
    }
}
