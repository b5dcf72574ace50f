package com.obvora.small.android.network.conf;

/**
 * 构建网络请求框架做一些配置
 */
public class JxConf {

	//是否打印日志
	public static final boolean isDebugLog = false;
	
	//单向https
	public static final boolean isSingleHttps = true;

	//双向https
	public static final boolean isDoubleHttps = false;
	
}
