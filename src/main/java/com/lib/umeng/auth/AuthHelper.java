/*
 * Runs one third-party login at a time and relays its outcome to a single caller-supplied listener
 * on the main thread. auth stores the activity and listener and resets the retry count. WeChat
 * requests go through ShareOrAuthManager's WeChat API and come back through onWechatLoginResult;
 * other platforms go through UMShareAPI.getPlatformInfo. Both paths end in the inner
 * mAuthListener, which posts to the stored listener and clears the activity. A new auth call
 * overwrites the activity and listener of any login still pending.
 */
package com.lib.umeng.auth;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.lib.common.log.LogUtils;
import com.lib.umeng.ShareOrAuthManager;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.HashMap;
import java.util.Map;

/**
 * @描述 授权帮助类<br/>
 */
public class AuthHelper
{
    /**
     * Number of QQ retries already made for the current login; it is reset to 0 by each auth call.
     */
    private int mAuthCount = 0;
    /**
     * Activity of the current login, kept so the QQ retry can reuse it. It is set to null once the
     * login completes, fails or is cancelled.
     */
    private Activity mAct = null;
    /**
     * Bound to the main looper, so the caller's listener runs on the UI thread whichever thread
     * reports the result.
     */
    private Handler mHandler = new Handler(Looper.getMainLooper());
    private UMAuthListener mLoginListener = null;
    /**
     * Receives every platform result, including the WeChat outcomes that onWechatLoginResult
     * translates, and forwards it to mLoginListener.
     */
    private UMAuthListener mAuthListener = new UMAuthListener() {
        @Override
        public void onStart(final SHARE_MEDIA platform) {
            if (mLoginListener != null) {
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        mLoginListener.onStart(platform);
                    }
                });
            }
        }

        @Override
        public void onComplete(final SHARE_MEDIA platform, final int action, final Map<String, String> data) {
            LogUtils.e("成功了");
            if (mLoginListener != null) {
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        mLoginListener.onComplete(platform, action, data);
                    }
                });
            }
            // The login is finished at this point, so the activity reference is released.
            mAct = null;
        }

        @Override
        public void onError(final SHARE_MEDIA platform, final int action, final Throwable t) {
            LogUtils.e("失败：" + (t == null ? null : t.getMessage()));

            // A QQ login gets exactly one retry. The first error, with the count at 0, raises the
            // count to 1 and asks again. A second error finds the count at 1 and is passed on to
            // the listener.
            if (platform == SHARE_MEDIA.QQ && mAuthCount == 0) {
                mAuthCount++;
                //qq授权失败时重试一次
                UMShareAPI.get(mAct).getPlatformInfo(mAct, SHARE_MEDIA.QQ, mAuthListener);
                return;
            }

            if (mLoginListener != null) {
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        mLoginListener.onError(platform, action, t);
                    }
                });
            }
            mAct = null;
        }

        @Override
        public void onCancel(final SHARE_MEDIA platform, final int action) {
            LogUtils.e("取消了");
            if (mLoginListener != null) {
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        mLoginListener.onCancel(platform, action);
                    }
                });
            }
            mAct = null;
        }
    };


    private AuthHelper() {
    }


    public static AuthHelper getInstance() {
        return HOLDER.instance;
    }

    private static class HOLDER {
        final static AuthHelper instance = new AuthHelper();
    }

    /**
     * 初始化
     */
    public void init() {

    }
    /**
     * 设置登录监听器
     *
     * @param listener 三方授权监听器
     */
    public void setLoginListener(UMAuthListener listener) {
        mLoginListener = listener;
    }


    /**
     * 友盟三方登录授权
     *
     * @param act        上下文
     * @param share_type 分享平台
     */
    public void auth(Activity act, SHARE_MEDIA share_type) {
        auth(act, share_type, null);
    }

    /**
     * 三方登录授权
     *
     * @param act           上下文
     * @param share_type    分享平台
     * @param loginListener 三方授权监听器
     */
    public void auth(Activity act, SHARE_MEDIA share_type,
                     UMAuthListener loginListener) {
        // Reset on every call so that each QQ login gets its own retry.
        mAuthCount = 0;
        mAct = act;
        mLoginListener = loginListener;
        // WeChat login goes through the WeChat SDK and not UMShareAPI. Its result reaches the
        // listener only when the response is passed to onWechatLoginResult.
        if (share_type == SHARE_MEDIA.WEIXIN) {
            SendAuth.Req req = new SendAuth.Req();
            // Requests the WeChat scope that allows reading the user's profile.
            req.scope = "snsapi_userinfo";
            req.state = "wechat_sdk_微信登录";
            // getWxApi is set only by ShareOrAuthManager.init, which must therefore have run.
            ShareOrAuthManager.getWxApi().sendReq(req);
        } else {
            UMShareAPI.get(act).getPlatformInfo(act, share_type, mAuthListener);
        }
    }

    /**
     * 微信授权结果回调
     *
     * @param resp 微信response
     */
    public void onWechatLoginResult(BaseResp resp) {
        // Must be called with the response that WeChat delivers, or a WeChat login never reaches
        // the listener. Denied is reported as an error with a null throwable, and success as
        // complete. Cancelled, unsupported and any other codes are reported as cancel, always with
        // action 0.
        switch (resp.errCode) {
            case BaseResp.ErrCode.ERR_AUTH_DENIED:
                //拒绝授权
                mAuthListener.onError(SHARE_MEDIA.WEIXIN, 0, null);
                break;

            case BaseResp.ErrCode.ERR_USER_CANCEL:
                //取消授权
                mAuthListener.onCancel(SHARE_MEDIA.WEIXIN, 0);
                break;

            case BaseResp.ErrCode.ERR_OK:
                //成功
                Map<String, String> map = new HashMap<>();

                // The map holds "code" only when the response is a SendAuth.Resp; otherwise an
                // empty map is reported.
                if (resp instanceof SendAuth.Resp) {
                    map.put("code", ((SendAuth.Resp) resp).code);
                }
                mAuthListener.onComplete(SHARE_MEDIA.WEIXIN, 0, map);
                break;

            case BaseResp.ErrCode.ERR_UNSUPPORT:
            default:
                //未知错误
                mAuthListener.onCancel(SHARE_MEDIA.WEIXIN, 0);
                break;
        }
    }
}
