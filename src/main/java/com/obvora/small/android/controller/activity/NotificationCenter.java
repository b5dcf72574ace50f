/*
 * Posts and clears status-bar notifications through NotificationManager, each built with
 * NotificationCompat using the app icon and vibration. Tapping a notification from notify or
 * notifyReceiveMoney opens AcodeBillManageActivity, while a tap on one from postNotify sends a
 * broadcast with action "action.open". The static notify_id counter gives payment notices both
 * their notification id and their PendingIntent request code, so each one stays in the tray
 * separately. cancelAll removes all of them.
 */
package com.obvora.small.android.controller.activity;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.NotificationCompat;

import com.obvora.small.android.R;
import com.obvora.small.android.controller.activity.merchants.AcodeBillManageActivity;
import com.obvora.small.android.util.LOG;

public class NotificationCenter {

    /**
     * Starts at 1000 and goes up by one after each payment notice; because it is static, the count
     * is shared by all callers for the life of the process.
     */
    public static int notify_id = 1000;

    /**
     * type and newsId are only written to the log; the title and text are fixed, and the target
     * intent carries an empty bundle.
     */
    public static void notify(Context context, String type,String newsId) {
        LOG.Info("notice", "----notify----");
        // This local shadows the static counter, so every general message uses id 0 and replaces
        // the previous one instead of stacking.
        int notify_id = 0;
        Intent i = new Intent(context, AcodeBillManageActivity.class);
        Bundle bundle = new Bundle();
        i.putExtras(bundle);
        LOG.Info("notice", "----newsId----" + newsId);
        LOG.Info("notice", "----type----" + type);
        /**
         * FLAG_UPDATE_CURRENT：如果有PendingIntent具有相同的requestcode
         * 则更新Extra的数据
         * */
        PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, i,
                PendingIntent.FLAG_UPDATE_CURRENT);

        NotificationManager manager = (NotificationManager) context
                .getSystemService(Context.NOTIFICATION_SERVICE);
        Notification notification = null;
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context);
        builder.setSmallIcon(R.drawable.icon)
                .setTicker("小确幸来消息了")
                .setContentText("您有一条新的消息点击查看")
                .setContentTitle("小确幸")
                .setDefaults(Notification.DEFAULT_VIBRATE)
                .setContentIntent(pendingIntent);
        notification = builder.build();
        manager.notify(notify_id, notification);
        LOG.Info("notice", "----manager.notify----");
    }

    /**
     * The money string becomes the content text. Example: the first call posts id 1000 and the
     * second posts 1001.
     */
    public static void notifyReceiveMoney(Context context, String msg,String money,int notifycationid) {
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        Notification notification = null;
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context);
        builder.setSmallIcon(R.drawable.icon)
                .setTicker("小确幸提醒您收到付款")
                .setContentText(money)
                .setContentTitle("小确幸")
                .setDefaults(Notification.DEFAULT_VIBRATE);
        Intent i = new Intent();
        i.setClass(context,AcodeBillManageActivity.class);
        // Sets a true "from" extra, which the intent in notify does not carry.
        i.putExtra("from", true);
        Bundle bundle = new Bundle();
        i.putExtras(bundle);
        // The notification id is the request code, so each payment keeps its own PendingIntent
        // and its "from" extra, apart from the one in notify.
        PendingIntent pendingIntent = PendingIntent.getActivity(context, notify_id, i,
                PendingIntent.FLAG_UPDATE_CURRENT);
        builder.setContentIntent(pendingIntent);
        notification = builder.build();
        manager.notify(notify_id, notification);
        notify_id++;
    }




    /**
     * Posts under the caller's id, so reusing an id replaces that notification. A null title or
     * text leaves that field unset, and number is shown only when it is above 1.
     */
    public static void postNotify(Context context, int id, String title,
                                  String text, int number) {
        NotificationManager manager = (NotificationManager) context
                .getSystemService(Context.NOTIFICATION_SERVICE);
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context);
        // 设置图标
        builder.setSmallIcon(R.drawable.icon);
        // 设置内容
        if (text != null) {
            builder.setTicker(text);
            builder.setContentText(text);
        }
        // 设置标题
        if (title != null) {
            builder.setContentTitle(title);
        }
        // 设置新消息数目
        if (number > 1) {
            builder.setNumber(number);
        }
        // 设置默认振动
        builder.setDefaults(Notification.DEFAULT_VIBRATE);
        // 设置PendingIntent意图
        Intent intent = new Intent("action.open");
        // A fixed request code of 1000 with FLAG_UPDATE_CURRENT means every postNotify call shares
        // one broadcast PendingIntent.
        PendingIntent pendingIntent = PendingIntent.getBroadcast(context, 1000,
                intent, PendingIntent.FLAG_UPDATE_CURRENT);
        builder.setContentIntent(pendingIntent);
        // 取得通知实例
        Notification notification = builder.build();
        // 发送通知
        manager.notify(id, notification);
    }

    /**
     * Removes every notification this app has posted, including those from the three methods
     * above.
     */
    public static void cancelAll(Context context) {
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        manager.cancelAll();
    }
}
