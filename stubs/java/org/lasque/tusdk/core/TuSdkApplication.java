// Stand-in for TuSDK's TuSdkApplication: the Application base of the older generation; its log switch drives TLog.
package org.lasque.tusdk.core;

import android.app.Application;
import android.content.Context;

import org.lasque.tusdk.core.utils.TLog;

public class TuSdkApplication extends Application {
    public void setEnableLog(boolean enable) { TLog.enabled = enable; }

    public void initPreLoader(Context context, String appKey) { }
}
