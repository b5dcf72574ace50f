// Stand-in for the WeChat open SDK's WXAPIFactory: an IWXAPI that plays the WeChat app inside this app. It answers a request
// the way WeChat does, by starting <package>.wxapi.WXEntryActivity with the response; a sign-in's code is derived from the request.
package com.tencent.mm.opensdk.openapi;

import android.content.Context;
import android.content.Intent;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;

import java.math.BigInteger;
import java.security.MessageDigest;

public class WXAPIFactory {
    public static IWXAPI createWXAPI(Context context, String appId) { return createWXAPI(context, appId, false); }

    /**
     * checkSignature is ignored, so the WeChat app's signature is never checked, unlike the real
     * factory when it is true.
     */
    public static IWXAPI createWXAPI(Context context, String appId, boolean checkSignature) { return new Api(context.getApplicationContext(), appId); }

    private static final class Api implements IWXAPI {
        private final Context context;
        private final String appId;
        private String registered;

        Api(Context context, String appId) {
            this.context = context;
            this.appId = appId;
        }

        @Override public boolean registerApp(String id) {
            registered = id;
            return id != null && (appId == null || id.equals(appId));
        }

        /**
         * Both checks always return true, whatever is installed, where the real SDK reports on the
         * WeChat app present.
         */
        @Override public boolean isWXAppInstalled() { return true; }

        @Override public boolean isWXAppSupportAPI() { return true; }

        @Override public boolean sendReq(BaseReq req) {
            if (registered == null || req == null) return false;
            Intent i = new Intent().setClassName(context.getPackageName(), context.getPackageName() + ".wxapi.WXEntryActivity")
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            if (req instanceof SendAuth.Req) {
                SendAuth.Req a = (SendAuth.Req) req;
                boolean ok = a.scope != null && !a.scope.isEmpty();
                i.putExtra("_wxapi_command_type", 1).putExtra("_wxapi_sendauth_resp_state", a.state)
                        .putExtra("_wxapi_baseresp_errcode", ok ? BaseResp.ErrCode.ERR_OK : BaseResp.ErrCode.ERR_AUTH_DENIED);
                if (ok) i.putExtra("_wxapi_sendauth_resp_token", md5(registered + "|" + a.scope + "|" + a.state + "|" + a.transaction));
            } else if (req instanceof SendMessageToWX.Req) {
                SendMessageToWX.Req m = (SendMessageToWX.Req) req;
                boolean ok = m.message != null && m.message.mediaObject != null && m.message.mediaObject.checkArgs()
                        && (m.message.thumbData == null || m.message.thumbData.length <= 32 * 1024);
                if (!ok) return false;
                // A valid share always answers ERR_OK and scene is never read, so session and
                // timeline shares behave alike and no cancel is reported.
                i.putExtra("_wxapi_command_type", 2).putExtra("_wxapi_baseresp_errcode", BaseResp.ErrCode.ERR_OK);
            } else {
                return false;
            }
            if (context.getPackageManager().resolveActivity(i, 0) != null) context.startActivity(i);
            return true;
        }

        @Override public boolean handleIntent(Intent intent, IWXAPIEventHandler handler) {
            int type = intent == null ? 0 : intent.getIntExtra("_wxapi_command_type", 0);
            BaseResp resp;
            if (type == 1) {
                SendAuth.Resp a = new SendAuth.Resp();
                a.code = intent.getStringExtra("_wxapi_sendauth_resp_token");
                a.state = intent.getStringExtra("_wxapi_sendauth_resp_state");
                resp = a;
            } else if (type == 2) {
                resp = new SendMessageToWX.Resp();
            } else {
                return false;
            }
            resp.errCode = intent.getIntExtra("_wxapi_baseresp_errcode", BaseResp.ErrCode.ERR_COMM);
            handler.onResp(resp);
            return true;
        }

        private static String md5(String s) {
            try {
                return String.format("%032x", new BigInteger(1, MessageDigest.getInstance("MD5").digest(s.getBytes("UTF-8"))));
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
        }
    }
}
