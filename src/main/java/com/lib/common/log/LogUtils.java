/*
 * Static logging helpers over android.util.Log that write only while HostHelper reports debug
 * mode. Because isDebug is false before the host calls init, nothing is logged until then. The
 * single-argument overloads use the CommonLog tag.
 */
package com.lib.common.log;

import android.text.TextUtils;
import android.util.Log;

import com.lib.common.host.HostHelper;

public class LogUtils {
    private static final String TAG = "CommonLog";

    public static void d(String msg) {
        d(TAG, msg);
    }

    /**
     * Only this overload replaces a null or empty tag with CommonLog; e, i, v and w pass the tag
     * through unchanged.
     */
    public static void d(String tag, String msg) {
        if (!HostHelper.getInstance().isDebug()) {
            return;
        }
        if (TextUtils.isEmpty(tag)) {
            Log.d(TAG, msg);
        } else {
            Log.d(tag, msg);
        }
    }

    public static void e(String tag, String msg) {
        if (!HostHelper.getInstance().isDebug()) {
            return;
        }
        Log.e(tag, msg);
    }

    /**
     * Logs only the message text under the CommonLog tag, not the stack trace.
     */
    public static void e(Throwable throwable) {
        if (!HostHelper.getInstance().isDebug()) {
            return;
        }
        // A null throwable, or a throwable without a message, logs an empty message.
        String msg = throwable == null || throwable.getMessage() == null ? "" : throwable.getMessage();
        Log.e(TAG, msg);
    }

    public static void e(String msg) {
        if (!HostHelper.getInstance().isDebug()) {
            return;
        }
        Log.e(TAG, msg);
    }

    public static void i(String msg) {
        i(TAG, msg);
    }

    public static void i(String tag, String msg) {
        if (!HostHelper.getInstance().isDebug()) {
            return;
        }
        Log.i(tag, msg);
    }

    public static void v(String tag, String msg) {
        if (!HostHelper.getInstance().isDebug()) {
            return;
        }
        Log.v(tag, msg);
    }

    public static void w(String tag, String msg) {
        if (!HostHelper.getInstance().isDebug()) {
            return;
        }
        Log.w(tag, msg);
    }
}
