/*
 * Device helpers. One reads the status bar height in pixels from the system dimen resource, giving
 * 0 when that resource is absent. The other checks for a SmartBar by reflection.
 */
package com.lib.utils.device;

import android.app.Activity;
import android.os.Build;

/**
 * 设备信息
 */
public class DeviceUtils {

    public static int getStatusBarHeight(Activity activity) {
        int id = activity.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? activity.getResources().getDimensionPixelSize(id) : 0;
    }

    /** Whether the device has a Meizu SmartBar (Build.hasSmartBar on those devices). */
    public static boolean hasSmartBar() {
        try {
            return (Boolean) Build.class.getMethod("hasSmartBar").invoke(null);
        } catch (Exception e) {
            // Any reflection failure, such as the method not existing on this device, gives false.
            return false;
        }
    }
}
