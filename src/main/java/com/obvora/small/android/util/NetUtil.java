/*
 * Reports network connectivity: true only when the system has an active network and that network
 * is available.
 */
package com.obvora.small.android.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * @excerpt NetUtil
 */
public class NetUtil {
	//根据context判断是否有网络的连接
	public static boolean hasNetwork(Context context) {
		ConnectivityManager con = (ConnectivityManager) context
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo workinfo = con.getActiveNetworkInfo();
		// No active network yields null info, which is treated the same as an unavailable one.
		if (workinfo == null || !workinfo.isAvailable()) {
			return false;
		}
		return true;
	}
}
