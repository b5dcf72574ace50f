package com.obvora.small.android.wxapi;

import com.lib.umeng.auth.AuthHelper;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.umeng.socialize.weixin.view.WXCallbackActivity;

/**
 * WeChat's entry into the app: a sign-in's answer goes on to AuthHelper, whose listener is waiting for it.
 */
public class WXEntryActivity extends WXCallbackActivity {

    @Override
    public void onResp(BaseResp resp) {
        super.onResp(resp);
        if (resp instanceof SendAuth.Resp) {
            AuthHelper.getInstance().onWechatLoginResult(resp);
        }
    }
}
