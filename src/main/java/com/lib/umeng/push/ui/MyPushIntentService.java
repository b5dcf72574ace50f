/*
 * Handles incoming push messages. onMessage reads the JSON "body" extra and wraps it in a
 * UMessage, then logs its fields. It passes title, text and the "ext" extra to showNotification
 * when that extra is present and non-empty. It then records the message with UTrack as clicked.
 * Exceptions from parsing or tracking are caught and logged rather than thrown.
 */
package com.lib.umeng.push.ui;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;

import com.lib.common.log.LogUtils;
import com.umeng.message.UTrack;
import com.umeng.message.UmengMessageService;
import com.umeng.message.entity.UMessage;

import org.json.JSONObject;

public class MyPushIntentService extends UmengMessageService {

    private static final String TAG = MyPushIntentService.class.getName();

    @Override
    public void onMessage(Context context, Intent intent) {
        try {
            String body = intent.getStringExtra("body");
            // A malformed body throws here and jumps to the catch, which skips both the
            // notification and the click tracking.
            UMessage message = new UMessage(new JSONObject(body));
            LogUtils.e(TAG, "===================message=" + body);
            LogUtils.e(TAG, "===================custom=" + message.custom);
            LogUtils.e(TAG, "===================title=" + message.title);
            LogUtils.e(TAG, "===================text=" + message.text);

            // extra may be null, and "ext" may be missing or empty, so both checks must pass
            // before it is used.
            if(message.extra != null && !TextUtils.isEmpty(message.extra.get("ext"))){
                showNotification(context, message.title, message.text, message.extra.get("ext"));
            }

            // Runs whether or not a notification was shown.
            UTrack.getInstance(getApplicationContext()).trackMsgClick(message);

        } catch (Exception e) {
            Log.e(TAG, String.valueOf(e.getMessage()));
        }
    }

    private void showNotification(Context context, String title, String msg, String json){

        // Without a context nothing can be shown, so it returns early.
        if(context == null){
            return;
        }

        try{
            LogUtils.e("=====================show notification success");
        }catch (Exception e){

        }
    }
}
