/*
 * Downloads a file over HTTP with OkGo, shows its progress in a custom notification, and then
 * opens the system installer on the saved file. The constructor builds and posts the notification
 * at once, so it appears before any download starts. downLoad then rewrites the views of that same
 * shared Notification from its callbacks. Every post uses id 0, so each update replaces the
 * previous one instead of stacking. The request is tagged with the constructor's context, and
 * installApk is static so it can also be called on its own.
 */
package com.obvora.small.android.library.util.download;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.support.v4.app.NotificationCompat;
import android.support.v4.content.FileProvider;
import android.text.TextUtils;
import android.widget.RemoteViews;
import android.widget.Toast;

import com.obvora.small.android.R;
import com.obvora.small.android.controller.activity.MainActivity;
import com.obvora.small.android.library.util.ToastUtil;
import com.obvora.small.android.util.LOG;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.FileCallback;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;

import okhttp3.Call;
import okhttp3.Response;

/**
 * Describe: OkGo的下载
 * <p>
 */
public class OkGoUtil {

    private Context mContext;
    private NotificationCompat.Builder builder;
    private NotificationManager notificationManager;
    /**
     * Built once in initNotification, where its contentView is swapped for the home_notification
     * layout; the download callbacks write into those views by id.
     */
    private Notification notification;


    /**
     * Posting happens inside initNotification, so creating the object alone shows the
     * notification.
     */
    public OkGoUtil(Context context) {
        mContext = context;
        initNotification();
    }

    /**
     * Method: downLoad
     * <p>
     * Describe: 开始下载
     **/
    public void downLoad(String url, String destFileDir, String destFileName) {
        ToastUtil.toast(mContext,"正在后台下载，请稍候。");
        // OkGo's FileCallback saves the response body under destFileDir as destFileName and calls
        // back with progress and the finished File.
        FileCallback callBack = new FileCallback(destFileDir, destFileName) {
            @Override
            public void onSuccess(File file, Call call, Response response) {
                // 下载完成后通知UI:下载完成
                notification.contentView.setProgressBar(R.id.notification_progress, 0, 0, false);
                notification.contentView.setTextViewText(R.id.notification_text, "下载完成");
                // Reusing id 0 turns the progress notification into the finished state rather than
                // adding a new one.
                notificationManager.notify(0, notification);
                Toast.makeText(mContext, "" + file.getName() + "下载成功", Toast.LENGTH_SHORT).show();
                // 自动打开安装APP
                installApk(mContext, destFileDir + destFileName);
            }

            @Override
            public void downloadProgress(long currentSize, long totalSize, float progress, long networkSpeed) {
                // 下载过程中通知UI:下载进度
                String percent = "已下载" + currentSize/1024/1024 + "MB / "+"共" + totalSize/1024/1024 + "MB";
                // Integer division truncates to whole megabytes: 5,500,000 bytes gives 5,500,000 /
                // 1024 = 5371, then 5371 / 1024 = 5, so the text shows 5MB.
                notification.contentView.setTextViewText(R.id.notification_text, percent);
                // The bar max is 100, so the progress fraction is scaled and cut to an int: 0.437
                // becomes 43.
                notification.contentView.setProgressBar(R.id.notification_progress, 100, (int) (progress * 100), false);
                notificationManager.notify(0, notification);
                LOG.Info("download", "progress:" + (int) (progress * 100));
            }
        };

        // 开始下载
        OkGo.get(url)
                .tag(mContext)
                .execute(callBack);

    }

    /**
     * Method: installApk
     * <p>
     * Describe: 安装apk
     **/
    public static void installApk(Context context, String apkName) {
        // Returns quietly when there is no context to start the activity from or no path.
        if (context == null)return;
        if (TextUtils.isEmpty(apkName))return;
        File file = new File(apkName);
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // NEW_TASK lets startActivity work when the context is not an Activity, such as an
        // application context.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        if (Build.VERSION.SDK_INT >= 24) {//如果在Android7.0以上,使用FileProvider获取Uri
            //包名
            String authority = context.getApplicationContext().getPackageName() + ".fileprovider";
            Uri uri = FileProvider.getUriForFile(context, authority, file);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intent.setDataAndType(uri, "application/vnd.android.package-archive");
        } else {
            // Older versions accept a plain file Uri.
            intent.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive");
        }
        context.startActivity(intent);
    }

    /**
     * Creates the manager and builder only when they are null, so a repeat call reuses them but
     * always builds a new Notification.
     */
    private void initNotification() {
        if (notificationManager == null)
            notificationManager = (NotificationManager) mContext.getApplicationContext()
                    .getSystemService(android.content.Context.NOTIFICATION_SERVICE);
        if(builder ==null)
            builder = new NotificationCompat.Builder(mContext.getApplicationContext());
        Intent intent = new Intent(mContext, MainActivity.class);
        // Tapping the notification opens MainActivity; request code and flags are both 0.
        PendingIntent pIntent = PendingIntent.getActivity(mContext, 0, intent, 0);
        // setAutoCancel(false) keeps the notification after it is tapped.
        builder.setContentTitle("小确幸商家端")//设置标题
                .setSmallIcon(R.drawable.icon)//小图标
                .setTicker("小确幸商家端，正在下载...")//通知栏显示的内容
                .setWhen(System.currentTimeMillis())
                .setLargeIcon(BitmapFactory.decodeResource(mContext.getApplicationContext().getResources(), R.drawable.icon))
                .setDefaults(Notification.DEFAULT_LIGHTS)//设置通知的默认效果
                .setPriority(Notification.PRIORITY_HIGH)//设置高优先级，重要通知
                .setAutoCancel(false);
        notification = builder.build();
        // The custom layout replaces the standard content view, so the shown text and progress
        // come from the views set by id below and in the download callbacks.
        notification.contentView = new RemoteViews(mContext.getApplicationContext().getPackageName(), R.layout.home_notification);
        // The time is formatted as HH:mm once, when the notification is built, and later updates
        // do not refresh it.
        SimpleDateFormat formatter = new SimpleDateFormat("HH:mm");
        Date curDate = new Date(System.currentTimeMillis());
        String timeText = formatter.format(curDate);
        notification.contentView.setTextViewText(R.id.notification_time, timeText);
        notification.contentIntent = pIntent;
        notificationManager.notify(0, notification);
    }

}
