// Stand-in for TuSDK's TLog: android.util.Log, when TuSdkApplication.setEnableLog(true).
package org.lasque.tusdk.core.utils;

import android.util.Log;

public class TLog {
    public static boolean enabled;

    public static void e(Throwable e, String msg) { if (enabled) Log.e("TuSdk", msg, e); }
}
