/*
 * Shows toasts from any thread by posting each request to a Handler on the main looper. The show
 * overloads resolve a string resource or a throwable's message and all end in show(String, int),
 * which uses the host application context. makeText and makeToast instead fall back through
 * several context sources and always use the short duration.
 */
package com.obvora.small.android.util;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.StringRes;
import android.widget.Toast;

import com.lib.common.host.HostHelper;
import com.lib.utils.res.ResHelper;

public class ToastUtils {

    /**
     * Bound to the main looper when the class loads, so every toast is created and shown on the UI
     * thread whichever thread calls.
     */
    private static Handler mHandler = new Handler(Looper.getMainLooper());

    /**
     * 显示提示信息
     *
     * @param resourceId 提示信息所在资源的id
     */
    public static void show(@StringRes int resourceId) {
        show(resourceId, Toast.LENGTH_SHORT);
    }

    /**
     * 显示提示信息
     *
     * @param resourceId 提示信息所在资源的id
     */
    public static void show(@StringRes int resourceId, int durtion) {
        show(ResHelper.getInstance().getString(resourceId), durtion);
    }

    /**
     * 显示提示信息
     *
     * @param throwable 包含消息的异常
     */
    public static void show(Throwable throwable) {
        show(throwable, Toast.LENGTH_SHORT);
    }

    /**
     * 显示提示信息 Toast.LENGTH_LONG Toast.LENGTH_SHORT
     *
     * @param throwable 包含消息的异常
     */
    public static void show(Throwable throwable, int durtion) {
        // A null throwable gives an empty message; a throwable whose getMessage returns null
        // passes null on.
        String msg = "";
        if (throwable != null) {
            msg = throwable.getMessage();
        }
        show(msg, durtion);
    }

    /**
     * 显示提示信息
     *
     * @param msg 提示信息
     */
    public static void show(String msg) {
        show(msg, Toast.LENGTH_SHORT);
    }

    /**
     * 显示提示信息
     *
     * @param msg 提示信息
     */
    public static void show(final String msg, final int durtion) {

        mHandler.post(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(HostHelper.getInstance().getAppContext(), msg, durtion).show();
            }
        });

    }

    /**
     * 显示提示信息（旧版页面使用），宿主未初始化时取当前 Activity 的应用上下文
     *
     * @param msg 提示信息
     */
    public static void makeText(String msg) {
        makeText(msg, null);
    }

    public static void makeText(final String msg, final Context context) {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                // Context order is the one passed in, then the host's app context, then the
                // activity AppManager reports as current. If all three are null, the toast is
                // silently dropped.
                Context c = context != null ? context : HostHelper.getInstance().getAppContext();
                if (c == null) {
                    c = AppManager.getAppManager().currentActivity();
                }
                if (c != null) {
                    Toast.makeText(c.getApplicationContext(), msg, Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    public static void makeToast(String msg) {
        makeText(msg, null);
    }
}
