/*
 * Defines the broadcast action string and the "bean" extra key for notification clicks. onReceive
 * does nothing with any broadcast it receives.
 */
package com.lib.umeng.push.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class NotificationOnClickReceiver extends BroadcastReceiver {

    public static final String ACTION = "com.oneweone.news.NOTIFICATION_CLICK";
    public static final String BEAN = "bean";

    @Override
    public void onReceive(Context context, Intent intent) {
    }
}
