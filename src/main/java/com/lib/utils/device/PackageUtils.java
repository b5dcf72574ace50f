/*
 * Reads this app's package info and manifest meta-data through PackageManager. Failed lookups give
 * null, an empty version name or version code 0 instead of throwing.
 */
package com.lib.utils.device;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

/**
 * 应用包信息
 */
public class PackageUtils {

    public static String getVersionName(Context context) {
        PackageInfo info = getInstalledApkInfo(context, context.getPackageName());
        return info == null ? "" : info.versionName;
    }

    public static int getVersionCode(Context context) {
        PackageInfo info = getInstalledApkInfo(context, context.getPackageName());
        return info == null ? 0 : info.versionCode;
    }

    /** The manifest meta-data value under metaKey, or null. */
    public static String getMetaData(Context context, String metaKey) {
        try {
            ApplicationInfo info = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            // String.valueOf turns non-string meta-data, such as an integer, into text. A missing
            // key or a missing meta-data bundle gives null.
            return info.metaData == null || info.metaData.get(metaKey) == null ? null : String.valueOf(info.metaData.get(metaKey));
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    /** The installed package's info, or null when it is not installed. */
    public static PackageInfo getInstalledApkInfo(Context context, String packageName) {
        try {
            // Flags 0 asks for the basic package info, which already includes the version name and
            // code.
            return context.getPackageManager().getPackageInfo(packageName, 0);
        } catch (Exception e) {
            return null;
        }
    }
}
