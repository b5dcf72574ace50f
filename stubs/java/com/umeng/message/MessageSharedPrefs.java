// Stand-in for Umeng push's MessageSharedPrefs: the device token, aliases and tags kept in SharedPreferences.
package com.umeng.message;

import android.content.Context;
import android.content.SharedPreferences;

public class MessageSharedPrefs {
    private final SharedPreferences prefs;

    private MessageSharedPrefs(Context context) { prefs = context.getApplicationContext().getSharedPreferences("umeng_push", Context.MODE_PRIVATE); }

    public static MessageSharedPrefs getInstance(Context context) { return new MessageSharedPrefs(context); }

    public String getDeviceToken() { return prefs.getString("device_token", ""); }

    SharedPreferences prefs() { return prefs; }
}
