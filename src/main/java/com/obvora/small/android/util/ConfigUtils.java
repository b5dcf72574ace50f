package com.obvora.small.android.util;

/**
 * Integer identifiers 3001 to 3003 and 4001 to 4004 kept as static fields; all but VIDEO_DETELE
 * are not final, so any code can reassign them.
 */
public class ConfigUtils {
	/**
	 * 
	 * 网址
	 */
	public static int WEBADDRESS = 3001;
	/**
	 * 
	 * 介绍
	 */
	public static int INTRODUCED = 3002;
	/**
	 * 
	 * 设施
	 */
	public static int AMENITIES = 3003;

	/**
	 * 获取二维码信息
	 */
	public static int WXQRCORD = 4001;

	/**
	 * 关闭账户信息
	 */
	public static int PHONECLOSE = 4002;

	/**
	 * 注销账户信息
	 */
	public static int PHONEDETELE = 4003;
	/**
	 * 删除视频
	 */
	public static final int VIDEO_DETELE = 4004;
}
