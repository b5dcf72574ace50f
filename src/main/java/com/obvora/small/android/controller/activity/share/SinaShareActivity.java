/*
 * Acts as a bridge activity for Weibo sharing. It registers the app with the Weibo SDK, sends a
 * share request that one of two other activities has prepared in a static field, and closes once
 * the SDK reports the outcome. Results arrive through onNewIntent or a recreated launch intent and
 * reach onResponse, which shows a toast and finishes.
 */
package com.obvora.small.android.controller.activity.share;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;

import com.obvora.small.android.controller.activity.redpacket.CreationCompleteActivity;
import com.obvora.small.android.controller.activity.redpacket.FixationRedPacketActivity;
import com.obvora.small.android.util.ToastUtils;
import com.sina.weibo.sdk.api.share.BaseResponse;
import com.sina.weibo.sdk.api.share.IWeiboHandler;
import com.sina.weibo.sdk.api.share.IWeiboShareAPI;
import com.sina.weibo.sdk.api.share.WeiboShareSDK;

@SuppressWarnings("all")
public class SinaShareActivity extends Activity implements IWeiboHandler.Response {

    public IWeiboShareAPI sina_api;
    private final String SINA_APP_KEY = "YOUR_SINA_APP_KEY";

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Passing this activity as the handler routes the result the Weibo client sends back into
        // onResponse.
        sina_api.handleWeiboResponse(intent, this);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (sina_api == null) {
            sina_api = WeiboShareSDK.createWeiboAPI(SinaShareActivity.this, SINA_APP_KEY);
        }
        // Registration runs on every create, before a request is sent or a response is handled.
        sina_api.registerApp();
        // On recreation the launching intent is handed to the SDK as a response; the request below
        // is not sent again.
        if (savedInstanceState != null) {
            sina_api.handleWeiboResponse(getIntent(), this);
            return;
        }
        // flag 1: share from the fixed red packet page, otherwise from the creation complete page
        int flag = getIntent().getFlags();
        if (flag == 1) {
            // The request objects are read from static fields, so the launching activity must have
            // built them before starting this one.
            sina_api.sendRequest(this, FixationRedPacketActivity.request);
        } else {
            sina_api.sendRequest(this, CreationCompleteActivity.request);
        }


    }

    @Override
    public void onResponse(BaseResponse baseResponse) {
        if (baseResponse != null) {
            // An error code other than the three handled ones shows nothing and leaves the
            // activity open.
            switch (baseResponse.errCode) {
                case 0: // success
                    ToastUtils.makeText("分享成功");
                    finish();
                    break;
                case 1: // cancelled
                    ToastUtils.makeText("取消分享");
                    finish();
                    break;
                case 2: // failed
                    ToastUtils.makeText("分享失败");
                    finish();
                    break;

            }
        }

    }

    private void ShareToSinaWb() {

    }
}
