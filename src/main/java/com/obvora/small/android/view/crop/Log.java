/*
 * Logs errors under the fixed tag crop; a null message is logged as "null".
 */
package com.obvora.small.android.view.crop;

/**
 * 日志
 */
public class Log {
    private static final String TAG = "crop";

    public static void e(String msg) {
        android.util.Log.e(TAG, String.valueOf(msg));
    }
}
