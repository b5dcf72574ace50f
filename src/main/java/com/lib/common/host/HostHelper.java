/*
 * Process-wide singleton that implements IHostInfo by forwarding each call to a host-supplied
 * IHostInfo registered through init. Until init receives a non-null delegate, the String getters
 * and getAppContext return null, isDebug returns false and setSingleLogin does nothing. Callers
 * such as LogUtils therefore stay silent instead of failing.
 */
package com.lib.common.host;

import android.content.Context;

import com.lib.common.interfaces.IHostInfo;

/**
 * 需要宿住应用初始化一个包含如下接口返回值的类
 */
public class HostHelper implements IHostInfo {

    /**
     * Delegate set by init and replaced outright on each call; while it is null every method uses
     * its fallback value.
     */
    private IHostInfo mIHostInfo = null;

    private HostHelper(){}

    public static final HostHelper getInstance(){
        return SingletonHolder.INSTANCE;
    }

    /**
     * The JVM initializes this holder only on the first getInstance call, which creates the single
     * instance lazily and exactly once.
     */
    private static class SingletonHolder {
        private static final HostHelper INSTANCE = new HostHelper();
    }

    public void init(IHostInfo hostInfo) {
        mIHostInfo = hostInfo;
    }


    @Override
    public Context getAppContext() {
        if (mIHostInfo == null) {
            return null;
        }

        return mIHostInfo.getAppContext();
    }

    @Override
    public boolean isDebug() {
        if (mIHostInfo == null) {
            return false;
        }

        return mIHostInfo.isDebug();
    }

    @Override
    public String getHost() {
        if (null != mIHostInfo) {
            return mIHostInfo.getHost();
        }
        return null;
    }

    @Override
    public String getToken() {
        if (null != mIHostInfo) {
            return mIHostInfo.getToken();
        }
        return null;
    }

    @Override
    public String getLatitude() {
        if (null != mIHostInfo) {
            return mIHostInfo.getLatitude();
        }
        return null;
    }

    @Override
    public String getLongitude() {
        if (null != mIHostInfo) {
            return mIHostInfo.getLongitude();
        }
        return null;
    }

    @Override
    public String getCityCode() {
        if (null != mIHostInfo) {
            return mIHostInfo.getCityCode();
        }
        return null;
    }

    @Override
    public String getChannel() {
        if (null != mIHostInfo) {
            return mIHostInfo.getChannel();
        }
        return null;
    }

    @Override
    public void setSingleLogin() {
        if (null != mIHostInfo) {
            mIHostInfo.setSingleLogin();
        }
    }

}
