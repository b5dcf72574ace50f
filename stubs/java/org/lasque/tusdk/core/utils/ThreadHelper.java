// Stand-in for TuSDK's ThreadHelper: runs on the main thread.
package org.lasque.tusdk.core.utils;

import android.os.Handler;
import android.os.Looper;

public class ThreadHelper {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    public static void post(Runnable r) { MAIN.post(r); }
}
