/*
 * Base Umeng authorization listener. Start and completion do nothing here, while errors and
 * cancellations show a toast through Tools.showToast. The context is stored only by the
 * one-argument constructor, and no method shown reads it.
 */
package com.teltavel.login.main.listener;

import android.content.Context;

import com.teltavel.login.util.Tools;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.Map;

public class UmAuthListenerCallback implements UMAuthListener {

    Context mContext;

    public UmAuthListenerCallback(Context ctx){
        mContext = ctx;
    }
    public UmAuthListenerCallback(){

    }

    @Override
    public void onStart(SHARE_MEDIA share_media) {

    }

    @Override
    public void onComplete(SHARE_MEDIA share_media, int i, Map<String, String> map) {
    }

    @Override
    public void onError(SHARE_MEDIA share_media, int i, Throwable throwable) {
        // If the throwable has no message, string concatenation prints "null" in the toast.
        Tools.showToast("授权失败：" + share_media + ",失败信息:" + throwable.getMessage());
    }

    @Override
    public void onCancel(SHARE_MEDIA share_media, int i) {
        Tools.showToast("授权已经取消");
    }
}
