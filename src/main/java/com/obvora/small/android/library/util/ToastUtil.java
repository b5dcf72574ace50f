/*
 * Shows a short toast on the application context, so no Activity is held.
 */
package com.obvora.small.android.library.util;

import android.content.Context;
import android.widget.Toast;

/**
 * Toast
 */
public class ToastUtil {

    public static void toast(Context context, String msg) {
        Toast.makeText(context.getApplicationContext(), msg, Toast.LENGTH_SHORT).show();
    }
}
