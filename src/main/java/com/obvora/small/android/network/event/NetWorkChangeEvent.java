/*
 * Event carrying a network type; reading it while it is still at the -1 default logs a debug
 * message before returning -1.
 */
package com.obvora.small.android.network.event;

import com.sina.weibo.sdk.utils.LogUtil;

/**
 * 网络状态发生改变触发的事件
 */
public class NetWorkChangeEvent {
	
	private int networkType = -1;
	private final int INVAL = -1;
	
	public void setNetworkType(int networkType) {
		this.networkType = networkType;
	}
	
	public int getNetworkType(){
		if(networkType==INVAL){
			LogUtil.d("网络状态发生改变","-----但是没有拿到网络类型");
		}
		return networkType;
	}
	
}
