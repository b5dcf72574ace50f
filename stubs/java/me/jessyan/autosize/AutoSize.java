// Stand-in for AndroidAutoSize: rescales the density so that the screen is sizeInDp wide (or high).
package me.jessyan.autosize;

import android.app.Activity;
import android.content.res.Resources;
import android.util.DisplayMetrics;

public final class AutoSize {
    public static void autoConvertDensity(Activity activity, float sizeInDp, boolean isBaseOnWidth) {
        DisplayMetrics sys = Resources.getSystem().getDisplayMetrics();
        float density = (isBaseOnWidth ? sys.widthPixels : sys.heightPixels) / sizeInDp;
        float scaled = density * (sys.scaledDensity / sys.density);
        for (DisplayMetrics dm : new DisplayMetrics[]{activity.getResources().getDisplayMetrics(),
                activity.getApplication().getResources().getDisplayMetrics()}) {
            dm.density = density;
            dm.densityDpi = (int) (density * 160);
            dm.scaledDensity = scaled;
        }
    }
}
