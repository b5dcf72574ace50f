// Stand-in for Umeng common's UMConfigure (the served jar fails JVM verification under Robolectric): logs the configuration.
package com.umeng.commonsdk;

import android.content.Context;
import android.util.Log;

public class UMConfigure {
    public static final int DEVICE_TYPE_PHONE = 1;
    private static boolean logEnabled;

    public static void init(Context context, String appkey, String channel, int deviceType, String pushSecret) {
        log("init " + context.getPackageName() + " appkey=" + appkey + " channel=" + channel);
    }

    public static void setLogEnabled(boolean enabled) { logEnabled = enabled; }

    public static void log(String msg) { if (logEnabled) Log.i("UMConfigure", msg); }
}
