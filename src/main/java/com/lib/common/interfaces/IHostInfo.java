package com.lib.common.interfaces;

import android.content.Context;

/**
 * 对外提供接口
 */
public interface IHostInfo {

    /**
     * 获取ApplicationContext
     */
    Context getAppContext();

    /**
     * 是否打印log 影响组件log输出
     */
    boolean isDebug();

    /**
     * 获取host
     */
    String getHost();

    /**
     * 获取token
     */
    String getToken();

    /**
     * 获取纬度
     */
    String getLatitude();

    /**
     * 获取经度
     */
    String getLongitude();

    /**
     * 获取城市code
     */
    String getCityCode();

    /**
     * 获取渠道
     */
    String getChannel();

    /**
     * 设置单点登录
     */
    void setSingleLogin();

}
