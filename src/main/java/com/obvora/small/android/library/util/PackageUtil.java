/*
 * Lazily loads the app's version name and code from PackageManager into static fields and returns
 * the cached values. getAppVersionCode queries the package info again on every call.
 */
package com.obvora.small.android.library.util;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;

public class PackageUtil {
    private static String versionName;
    private static int versionCode;

    public static String getVersionName(Context context) {
        if (TextUtils.isEmpty(versionName)) {

            setPackageInfo(context);
        }
        return versionName;
    }

    public static int getVersionCode(Context context) {
        // Zero counts as "not loaded yet", so a real version code of 0 causes a new query on every
        // call.
        if (versionCode == 0) {
            setPackageInfo(context);
        }
        return versionCode;
    }

    /**
     * If the lookup throws, the fields keep their old values, so the getters can return null or 0.
     */
    private static void setPackageInfo(Context context) {
        try {
            PackageManager pm = context.getPackageManager();
            PackageInfo pi = pm.getPackageInfo(context.getPackageName(),
                    PackageManager.GET_CONFIGURATIONS);
            versionCode = pi.versionCode;
            versionName = pi.versionName;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns 0 when the package is not found.
     */
    public static int getAppVersionCode(Context ctx) {
        int mVersionCode = 0;
        if (mVersionCode <= 0) {
            PackageManager packageManager = ctx.getPackageManager();
            PackageInfo packInfo = null;
            try {
                packInfo = packageManager.getPackageInfo(ctx.getPackageName(),
                        0);
                if (packInfo != null) {
                    mVersionCode = packInfo.versionCode;
                }
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
            }
        }
        return mVersionCode;
    }
}
