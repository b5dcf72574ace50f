// Stand-in for SwipeToLoadLayout's DensityUtil.
package com.aspsine.swipetoloadlayout.util;

import android.content.Context;

public class DensityUtil {
    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }
}
