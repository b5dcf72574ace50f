// Stand-in for Umeng push's UmengMessageHandler: shows a notification message, leaves a custom one to the app.
package com.umeng.message;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;

import com.umeng.message.entity.UMessage;

public class UmengMessageHandler {
    public void handleMessage(Context context, UMessage msg) {
        if ("custom".equals(msg.display_type)) dealWithCustomMessage(context, msg);
        else dealWithNotificationMessage(context, msg);
    }

    public void dealWithCustomMessage(Context context, UMessage msg) { }

    public void dealWithNotificationMessage(Context context, UMessage msg) {
        Notification n = getNotification(context, msg);
        NotificationManager nm = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (n == null) {
            Notification.Builder b = new Notification.Builder(context).setContentTitle(msg.title).setContentText(msg.text)
                    .setTicker(msg.ticker).setSmallIcon(context.getApplicationInfo().icon != 0 ? context.getApplicationInfo().icon : android.R.drawable.stat_notify_chat)
                    .setAutoCancel(true);
            if (Build.VERSION.SDK_INT >= 26) {
                nm.createNotificationChannel(new NotificationChannel("upush_default", "push", NotificationManager.IMPORTANCE_DEFAULT));
                b.setChannelId("upush_default");
            }
            n = b.build();
        }
        nm.notify(msg.msg_id.hashCode(), n);
    }

    public Notification getNotification(Context context, UMessage msg) { return null; }
}
