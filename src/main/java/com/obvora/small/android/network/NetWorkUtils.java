/*
 * Reports the active network as a number by asking ConnectivityManager for the active network
 * info.
 */
package com.obvora.small.android.network;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.obvora.small.android.controller.activity.BaseApplication;

/**
 * 网络类型
 */
public class NetWorkUtils {

    /**
     * 0 无网络，1 WIFI，2 移动网络
     */
    public static int getAPNType() {
        ConnectivityManager cm = (ConnectivityManager) BaseApplication.getContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        // A missing service, no active network or a network not yet connected all give 0.
        if (info == null || !info.isConnected()) {
            return 0;
        }
        // Any connected type other than Wi-Fi, such as Ethernet, also returns 2.
        return info.getType() == ConnectivityManager.TYPE_WIFI ? 1 : 2;
    }
}
