package ent.oneweone.cn.update.reslib;

import android.content.Context;
import android.content.pm.PackageManager;

/**
 * Two static helpers: dp-to-pixel conversion and reading the app's own version code from its
 * package info.
 */
public class ResLibConfig {

    public static int dp2px(Context context, float dp) {
        // Adding 0.5 rounds to the nearest pixel: 10 dp at density 2.75 gives 27.5 + 0.5, so 28
        // px.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int getVersionCode(Context context) throws PackageManager.NameNotFoundException {
        return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
    }
}
