/*
 * Shows toasts by string or by resource id, and turns dp into pixels using the display density.
 * The no-argument helpers resolve strings and metrics through the application context, so a caller
 * without an Activity at hand can still use them.
 */
package com.obvora.small.android.library.util;

import android.content.Context;
import android.util.DisplayMetrics;

import com.obvora.small.android.controller.activity.BaseApplication;
import com.obvora.small.android.util.ToastUtils;

/**
 * 提示与屏幕等杂项
 */
public class Misc {

    public static void alert(String msg) {
        ToastUtils.makeText(msg);
    }

    /**
     * 登录、注册页的提示
     */
    public static void alertLogin(int resId) {
        alert(getStrValue(resId));
    }

    /**
     * 其他页面的提示
     */
    public static void alertPager(int resId) {
        alert(getStrValue(resId));
    }

    public static String getStrValue(int resId) {
        return BaseApplication.getContext().getString(resId);
    }

    public static int dip2px(Context context, int dp) {
        // Adding 0.5 before the cast rounds to the nearest pixel. For example, 10dp at density
        // 2.75 gives 27.5 + 0.5 = 28.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    /**
     * 屏幕宽高（像素）{宽, 高}
     */
    public static int[] getScreenDisplay(Context context) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        // These are the current metrics, so the values swap when the screen rotates.
        return new int[]{dm.widthPixels, dm.heightPixels};
    }

    public static int[] getScreenDisplay() {
        return getScreenDisplay(BaseApplication.getContext());
    }
}
