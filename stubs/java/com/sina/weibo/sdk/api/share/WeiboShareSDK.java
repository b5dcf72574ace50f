// Stand-in for the Weibo SDK 3.x WeiboShareSDK: an API that plays the Weibo app inside this app. It checks the message and,
// as Weibo does, starts the sending activity again with the response, for handleWeiboResponse in its onNewIntent.
package com.sina.weibo.sdk.api.share;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.sina.weibo.sdk.api.ImageObject;
import com.sina.weibo.sdk.api.WeiboMultiMessage;

public class WeiboShareSDK {
    public static IWeiboShareAPI createWeiboAPI(Context context, String appKey) { return new Api(appKey); }

    private static final class Api implements IWeiboShareAPI {
        private final String appKey;
        private boolean registered;

        Api(String appKey) { this.appKey = appKey; }

        @Override public boolean registerApp() { return registered = !TextUtils.isEmpty(appKey); }

        /**
         * Always true, whether or not the Weibo app is on the device.
         */
        @Override public boolean isWeiboAppInstalled() { return true; }

        @Override public boolean sendRequest(Activity activity, BaseRequest request) {
            if (!registered || request == null) return false;
            WeiboMultiMessage m = request instanceof SendMultiMessageToWeiboRequest ? ((SendMultiMessageToWeiboRequest) request).multiMessage : null;
            boolean ok = m != null && ((m.textObject != null && !TextUtils.isEmpty(m.textObject.text))
                    || (m.mediaObject instanceof ImageObject && ((ImageObject) m.mediaObject).imageData != null));
            activity.startActivity(new Intent(activity, activity.getClass())
                    .addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP)
                    .putExtra("_weibo_resp_errcode", ok ? 0 : 2));
            return true;
        }

        @Override public boolean handleWeiboResponse(Intent intent, IWeiboHandler.Response handler) {
            if (intent == null || !intent.hasExtra("_weibo_resp_errcode")) return false;
            BaseResponse r = new BaseResponse();
            r.errCode = intent.getIntExtra("_weibo_resp_errcode", 2);
            handler.onResponse(r);
            return true;
        }
    }
}
