/*
 * Initialises the UMeng common SDK once per process, using the app key and secret read from
 * manifest meta-data and the given channel. It also holds the flag that ShareOrAuthManager and
 * PushManager check before they do any work.
 */
package com.lib.umeng;

import android.content.Context;

import com.lib.utils.device.PackageUtils;
import com.umeng.commonsdk.UMConfigure;

/**
 * 友盟管理类
 */
public class UMengManager
{
    //友盟初始化标示
    private static Boolean sIsInit = false;

    public static void init(Context ctx, String channel) {
        synchronized (sIsInit) {
            // Later calls return here, so only the first call's channel takes effect.
            if (sIsInit) {
                return;
            }
            UMConfigure.init(ctx, PackageUtils.getMetaData(ctx, "UMENG_APPKEY"), channel,
                    UMConfigure.DEVICE_TYPE_PHONE, PackageUtils.getMetaData(ctx, "UMENG_SECRET"));
            //设置是否使用友盟日志debug
            UMConfigure.setLogEnabled(true);
            sIsInit = true;
        }
    }

    public static Boolean isInit() {
        return sIsInit;
    }

    /**
     * Sets the flag directly without calling UMConfigure.init.
     */
    public static void setIsInit(boolean isInit) {
        UMengManager.sIsInit = isInit;
    }
}
