// Stand-in for QQ connect's Tencent: checks a share's parameters as QQ does and answers the listener on the main thread, without leaving the app.
package com.tencent.tauth;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class Tencent {
    private final String appId;
    private final Handler main = new Handler(Looper.getMainLooper());

    private Tencent(String appId) { this.appId = appId; }

    public static Tencent createInstance(String appId, Context context) { return new Tencent(appId); }

    public void shareToQQ(Activity activity, Bundle params, IUiListener listener) { share(params, listener, "qq"); }

    public void shareToQzone(Activity activity, Bundle params, IUiListener listener) { share(params, listener, "qzone"); }

    /**
     * Always false here and never calls the listener, whereas the QQ SDK's version reads the
     * result intent QQ sent back and reports it to the listener.
     */
    public static boolean handleResultData(Intent data, IUiListener listener) { return false; }

    private void share(final Bundle p, final IUiListener listener, final String target) {
        main.post(new Runnable() {
            @Override public void run() {
                if (TextUtils.isEmpty(appId) || TextUtils.isEmpty(p.getString("targetUrl")) || TextUtils.isEmpty(p.getString("title"))) {
                    listener.onError(new UiError(-6, "传入参数有误!", "title and targetUrl are required"));
                    return;
                }
                try {
                    listener.onComplete(new JSONObject().put("ret", 0).put("target", target).put("targetUrl", p.getString("targetUrl")));
                } catch (JSONException e) {
                    listener.onError(new UiError(-4, e.getMessage(), null));
                }
            }
        });
    }
}
