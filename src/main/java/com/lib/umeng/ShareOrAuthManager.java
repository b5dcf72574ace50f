/*
 * Central entry point for third-party login and one-click sharing. init registers the WeChat, QQ
 * Zone and Sina Weibo keys with PlatformConfig, creates the shared WeChat API object and sets the
 * ready flag. auth and share pass their work to AuthHelper and ShareHelper only when both this
 * flag and UMengManager's flag are set. So UMengManager.init and then init must run before any
 * auth or share call; otherwise the call shows a toast and returns without doing anything. The
 * host Activity must also pass its onActivityResult through here.
 */
package com.lib.umeng;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.lib.umeng.auth.AuthHelper;
import com.lib.umeng.share.ShareHelper;
import com.lib.utils.toast.ToastUtils;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.umeng.socialize.PlatformConfig;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

/**
 * @描述 分享/授权管理类<br/>
 */
public class ShareOrAuthManager
{
    /**
     * WeChat app id used for PlatformConfig and also to create and register the WeChat API object.
     */
    private static final String WX_APP_ID =
            "YOUR_WX_APP_ID";
    /**
     * Stays null until init runs, so getWxApi and AuthHelper's WeChat login path rely on init
     * having been called first.
     */
    private static IWXAPI sWxApi;


    /**
     * Set to true by init and never cleared; in the shown code it is read only while mLock is
     * held.
     */
    private Boolean mIsInit = false;

    /**
     * Serialises init against auth and share, so a call waiting on it sees a fully configured
     * state.
     */
    private final Object mLock = new Object();


    private ShareOrAuthManager() {

    }


    public static ShareOrAuthManager getInstance() {
        // The holder class is loaded on first use, so the instance is created lazily and JVM class
        // initialisation makes it thread-safe.
        return HOLDER.instance;
    }

    private static class HOLDER {
        final static ShareOrAuthManager instance = new ShareOrAuthManager();
    }

    /**
     * 初始化分享相关
     *
     * @param context
     */
    public void init(Context context) {
        synchronized (mLock) {
            PlatformConfig.setWeixin(WX_APP_ID, "YOUR_WX_APP_SECRET");
            PlatformConfig.setQQZone("YOUR_QQ_APP_ID", "YOUR_QQ_APP_KEY");
            PlatformConfig.setSinaWeibo("YOUR_WEIBO_APP_KEY", "YOUR_WEIBO_APP_SECRET",
                    "https://api.weibo.com/oauth2/default.html");

            //标记为已初始化状态
            mIsInit = true;
            // The flag and the WeChat API are both set inside the lock, so an auth call waiting on
            // the lock sees both together.
            initWxApi(context);
        }
    }

    /**
     * 初始化微信api
     *
     * @param context
     */
    private static void initWxApi(Context context) {
        sWxApi = WXAPIFactory.createWXAPI(context, WX_APP_ID);
        // Each init call replaces the previous WeChat API object with a newly registered one.
        sWxApi.registerApp(WX_APP_ID);
    }

    public static IWXAPI getWxApi() {
        return sWxApi;
    }

    /**
     * 三方登录授权
     *
     * @param act        上下文
     * @param share_type 分享平台类型
     */
    public void auth(Activity act, SHARE_MEDIA share_type) {
        synchronized (mLock) {
            if (!isInit()) {
                return;
            }
            // This re-enters mLock, which works because Java monitors are reentrant. The overload
            // repeats the ready check, and passing a null listener means no result is reported.
            auth(act, share_type, null);
        }
    }

    /**
     * 三方登录授权
     *
     * @param act        上下文
     * @param share_type 分享平台类型
     * @param callback   授权监听
     */
    public void auth(Activity act, SHARE_MEDIA share_type,
                     UMAuthListener callback) {
        synchronized (mLock) {
            if (!isInit()) {
                return;
            }
            // AuthHelper stores this listener and replaces any earlier one, so only the latest
            // caller is notified.
            AuthHelper.getInstance().auth(act, share_type, callback);
        }
    }

    /**
     * 友盟一键分享
     *
     * @param act    上下文
     * @param action 分享参数
     */
    public void share(Activity act, ShareAction action) {
        synchronized (mLock) {
            if (!isInit()) {
                return;
            }
            share(act, action, null);
        }
    }

    /**
     * 友盟一键分享
     *
     * @param act      上下文
     * @param action   分享参数
     * @param callback 分享回调
     */
    public void share(Activity act, ShareAction action, UMShareListener callback) {
        synchronized (mLock) {
            if (!isInit()) {
                return;
            }
            // The null check already done in the two-argument overload runs again here, so this
            // path is also guarded when called directly.
            ShareHelper.getInstance().share(act, action, callback);
        }
    }

    /**
     * 清除回调
     */
    public void clearCallback() {
        // Drops the stored login listener so that a late auth result reaches no one. Unlike the
        // other methods, this is not guarded by mLock.
        AuthHelper.getInstance().setLoginListener(null);
    }

    /**
     * 在目标Activity的onActivityResult中调用
     *
     * @param context
     * @param requestCode
     * @param resultCode
     * @param data
     */
    public void onActivityResult(Context context, int requestCode,
                                 int resultCode, Intent data) {
        // Without this forwarding, platforms that report back through an activity result never
        // reach the auth or share listeners.
        UMShareAPI.get(context).onActivityResult(requestCode, resultCode, data);
    }


    /**
     * 判断是否已初始化
     *
     * @return boolean true:已初始化, false:未初始化
     */
    private boolean isInit() {
        // The UMeng check comes first. When it fails, only its toast is shown and false is
        // returned whatever mIsInit holds.
        if (!UMengManager.isInit()) {
            ToastUtils.show("请先配置lib.umeng清单文件以及初始化调用UMengManager.init()");
            return false;
        }

        // For example, if UMeng is initialised but init was never called, the second toast is
        // shown and false is returned.
        if (!mIsInit) {
            ToastUtils.show("请在application先调用分享初始化方法");
        }

        return mIsInit;
    }
}
