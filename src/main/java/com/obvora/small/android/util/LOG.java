package com.obvora.small.android.util;

import android.util.Log;

/**
 * Logging with capitalised level names, straight to android.util.Log.
 */
public class LOG {

    public static void Info(String tag, String msg) {
        Log.i(tag, String.valueOf(msg));
    }

    public static void Verbose(String tag, String msg) {
        Log.v(tag, String.valueOf(msg));
    }

    public static void Verbose(String msg) {
        Log.v("LOG", String.valueOf(msg));
    }

    public static void Warning(String tag, String msg) {
        Log.w(tag, String.valueOf(msg));
    }
}
