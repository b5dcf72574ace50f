// Stand-in for Umeng push's UmengNotificationClickHandler: opens what the message's after_open names.
package com.umeng.message;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.umeng.message.entity.UMessage;

public class UmengNotificationClickHandler {
    public void handleMessage(Context context, UMessage msg) {
        if ("go_url".equals(msg.after_open)) openUrl(context, msg);
        else if ("go_activity".equals(msg.after_open)) openActivity(context, msg);
        else if ("go_custom".equals(msg.after_open)) dealWithCustomAction(context, msg);
        else launchApp(context, msg);
    }

    public void dealWithCustomAction(Context context, UMessage msg) { }

    public void dismissNotification(Context context, UMessage msg) { }

    public void autoUpdate(Context context, UMessage msg) { }

    public void openUrl(Context context, UMessage msg) {
        if (msg.url != null && !msg.url.isEmpty())
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(msg.url)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }

    public void openActivity(Context context, UMessage msg) {
        if (msg.activity != null && !msg.activity.isEmpty())
            context.startActivity(new Intent().setClassName(context, msg.activity).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }

    public void launchApp(Context context, UMessage msg) {
        Intent i = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        if (i != null) context.startActivity(i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }
}
