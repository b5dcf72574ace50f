// Stand-in for AndroidUtilCode's Utils: the running Application, found through ActivityThread.
package com.blankj.utilcode.util;

import android.app.Application;

public final class Utils {
    private static Application sApp;

    public static void init(Application app) { sApp = app; }

    public static Application getApp() {
        if (sApp != null) return sApp;
        try {
            return (Application) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
        } catch (Exception e) {
            throw new IllegalStateException("no Application", e);
        }
    }
}
