// Stand-in for Umeng share's UMShareAPI: answers on the main thread, without leaving the app, with a profile derived from the platform's app id and the app's package; a share succeeds locally.
package com.umeng.socialize;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.umeng.socialize.bean.SHARE_MEDIA;

import java.math.BigInteger;
import java.security.MessageDigest;
import java.util.HashMap;
import java.util.Map;

public class UMShareAPI {
    private static UMShareAPI instance;
    private final Handler main = new Handler(Looper.getMainLooper());

    public static synchronized UMShareAPI get(Context context) {
        if (instance == null) instance = new UMShareAPI();
        return instance;
    }

    public void getPlatformInfo(Activity activity, final SHARE_MEDIA platform, final UMAuthListener listener) {
        final String appId = PlatformConfig.appIds.get(platform);
        final String pkg = activity.getPackageName();
        listener.onStart(platform);
        main.post(new Runnable() {
            @Override public void run() {
                if (appId == null) {
                    listener.onError(platform, UMAuthListener.ACTION_GET_PROFILE, new IllegalStateException(platform + " has no app id in PlatformConfig"));
                    return;
                }
                String uid = hex(platform + "|" + appId + "|" + pkg);
                Map<String, String> data = new HashMap<>();
                data.put("uid", uid);
                data.put("openid", uid);
                data.put("unionid", hex(pkg + "|" + uid));
                data.put("accessToken", hex(uid + "|token"));
                data.put("name", platform.name().toLowerCase() + "_" + uid.substring(0, 6));
                listener.onComplete(platform, UMAuthListener.ACTION_GET_PROFILE, data);
            }
        });
    }

    public void doShare(Activity activity, final ShareAction action, final UMShareListener listener) {
        final SHARE_MEDIA platform = action.getPlatform();
        listener.onStart(platform);
        main.post(new Runnable() {
            @Override public void run() {
                if (platform == null || PlatformConfig.appIds.get(platform) == null)
                    listener.onError(platform, new IllegalStateException("no configured platform for this share"));
                else listener.onResult(platform);
            }
        });
    }

    /**
     * Empty in this stub, whereas Umeng share's UMShareAPI passes the result on to the platform
     * handling the login or share.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) { }

    private static String hex(String s) {
        try {
            return String.format("%032x", new BigInteger(1, MessageDigest.getInstance("MD5").digest(s.getBytes("UTF-8"))));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
