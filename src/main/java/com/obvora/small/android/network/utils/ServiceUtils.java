/*
 * Walks ActivityManager's running-service list and returns true at the first entry whose class
 * name equals className; a null list or no match gives false.
 */
package com.obvora.small.android.network.utils;

import android.app.ActivityManager;
import android.content.Context;

import java.util.List;

/**
 * Service 工具
 */
public class ServiceUtils {

    /**
     * 判断名为 className 的服务是否正在运行
     */
    public static boolean isServiceRunning(Context context, String className) {
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningServiceInfo> services = manager.getRunningServices(Integer.MAX_VALUE);
        if (services != null) {
            for (ActivityManager.RunningServiceInfo info : services) {
                // The match is exact against the full class name, so pass something like
                // WebSocketService.class.getName(), not the simple name.
                if (info.service.getClassName().equals(className)) {
                    return true;
                }
            }
        }
        return false;
    }
}
