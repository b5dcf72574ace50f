// Stand-in for the Baidu map SDK's SDKInitializer: keeps the application context the searches use.
package com.baidu.mapapi;

import android.content.Context;

public class SDKInitializer {
    private static Context context;

    public static void initialize(Context c) { context = c.getApplicationContext(); }

    public static void setCoordType(CoordType type) { }

    public static Context getContext() {
        if (context == null) throw new IllegalStateException("SDKInitializer.initialize(Context) was not called");
        return context;
    }
}
