/*
 * Shows short toasts from any thread: a string resource is first resolved through ResHelper, null
 * or empty text is dropped, and the toast is posted to the main-thread handler using ResHelper's
 * context.
 */
package com.lib.utils.toast;

import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.lib.utils.res.ResHelper;

/**
 * 短提示, shown on the main thread with the context ResHelper was given.
 */
public class ToastUtils {

    private static final Handler HANDLER = new Handler(Looper.getMainLooper());

    public static void show(int resId) {
        show(ResHelper.getInstance().getString(resId));
    }

    public static void show(final String msg) {
        if (msg == null || msg.length() == 0) {
            return;
        }
        HANDLER.post(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(ResHelper.getInstance().getContext(), msg, Toast.LENGTH_SHORT).show();
            }
        });
    }
}
