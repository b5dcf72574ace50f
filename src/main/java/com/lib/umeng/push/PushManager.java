/*
 * Sets up UMeng push. initPush registers the device with PushAgent and forwards the device token,
 * or the failure, to an optional caller callback. It then installs the click and message handlers
 * and the notification sound, light and vibration settings. Most handler overrides log and defer
 * to UMeng's default behaviour. Custom messages are shown as toasts on the main thread and
 * recorded through UTrack. A missing UMeng init only produces a toast, and setup continues anyway.
 */
package com.lib.umeng.push;

import android.app.Notification;
import android.content.Context;
import android.os.Handler;
import android.util.Log;
import android.widget.Toast;

import com.lib.common.log.LogUtils;
import com.lib.umeng.UMengManager;
import com.lib.utils.toast.ToastUtils;
import com.umeng.message.IUmengRegisterCallback;
import com.umeng.message.PushAgent;
import com.umeng.message.UTrack;
import com.umeng.message.UmengMessageHandler;
import com.umeng.message.UmengNotificationClickHandler;
import com.umeng.message.entity.UMessage;

/**
 * 推送管理类
 */
public class PushManager
{
    public static final String id = "channel_1";
    public static final String name = "channel_name_1";

    //初始化推送相关
    public static void initPush(Context context, IUmengRegisterCallback callback) {
        // Unlike ShareOrAuthManager, this check only warns and does not stop setup.
        if (!UMengManager.isInit()) {
            ToastUtils.show("请先配置lib.umeng清单文件以及初始化调用UMengManager.init()");
        }

        // A null context ends setup before PushAgent is touched, after the warning above has
        // already been shown.
        if (context == null) {
            return;
        }

        PushAgent mPushAgent = PushAgent.getInstance(context);

        //注册推送服务
        mPushAgent.register(new IUmengRegisterCallback() {
            @Override
            public void onSuccess(String deviceToken) {
                //注册成功会返回 device token
                Log.e("MyApp", "===================upush register token " + deviceToken);
                // The caller's callback is optional; when it is null the token is only logged.
                if (callback != null) {
                    callback.onSuccess(deviceToken);
                }
            }

            @Override
            public void onFailure(String s, String s1) {
                Log.e("MyApp", s + "---" + s1);
                if (callback != null) {
                    callback.onFailure(s, s1);
                }
            }
        });

        // The click handler, notification settings and message handler are applied right after
        // registration starts, without waiting for its result.
        mPushAgent.setNotificationClickHandler(notificationClickHandler);
        //设置通知显示参数
        mPushAgent.setNotificationPlaySound(1);
        mPushAgent.setNotificationPlayLights(0);
        mPushAgent.setNotificationPlayVibrate(0);
        mPushAgent.setMessageHandler(messageHandler);
    }

    //通知点击回调
    static UmengNotificationClickHandler notificationClickHandler = new UmengNotificationClickHandler() {
        @Override
        public void dealWithCustomAction(Context context, UMessage uMessage) {
            LogUtils.d("dealWithCustomAction");

        }

        @Override
        public void handleMessage(Context context, UMessage uMessage) {
            super.handleMessage(context, uMessage);
            LogUtils.d("handleMessage");
        }

        @Override
        public void dismissNotification(Context context, UMessage uMessage) {
            super.dismissNotification(context, uMessage);
            LogUtils.d("dismissNotification");
        }

        @Override
        public void autoUpdate(Context context, UMessage uMessage) {
            super.autoUpdate(context, uMessage);
            LogUtils.d("autoUpdate");
        }

        @Override
        public void openUrl(Context context, UMessage uMessage) {
            super.openUrl(context, uMessage);
            LogUtils.d("openUrl");

        }

        @Override
        public void openActivity(Context context, UMessage uMessage) {
            super.openActivity(context, uMessage);
            LogUtils.d("openActivity");
        }

        @Override
        public void launchApp(Context context, UMessage uMessage) {
            super.launchApp(context, uMessage);
            LogUtils.d("launchApp");
        }
    };

    //自定义消息+通知消息回调
    public static UmengMessageHandler messageHandler =
            new UmengMessageHandler() {
                /**
                 * 通知消息的回调方法
                 */
                @Override
                public void dealWithNotificationMessage(Context context, UMessage msg) {
                    LogUtils.d("--------dealWithNotificationMessage-------");
                    // Default notification handling runs first, and the message is logged after
                    // it.
                    super.dealWithNotificationMessage(context, msg);
                    LogUtils.e("===处理自定义通知消息:" + msg);
                }

                @Override
                public void dealWithCustomMessage(final Context context, final UMessage msg) {
                    LogUtils.d("--------dealWithCustomMessage-------");
                    // Toasts need a thread with a Looper, so the work is posted to the context's
                    // main looper.
                    new Handler(context.getMainLooper()).post(new Runnable() {
                        @Override
                        public void run() {
                            ToastUtils.show("收到消息了");
                            // Records the custom message as clicked with UMeng's tracking, using
                            // the application context.
                            UTrack.getInstance(context.getApplicationContext()).trackMsgClick(msg);
                            // Shows the message's custom payload text.
                            Toast.makeText(context, msg.custom, Toast.LENGTH_LONG).show();
                        }
                    });
                }
                @Override
                public Notification getNotification(Context context, UMessage msg) {
                    LogUtils.d("--------getNotification-------");
                    LogUtils.e("===获取通知:" + msg);
                    // Returns UMeng's default notification unchanged; the override only adds
                    // logging.
                    return super.getNotification(context, msg);
                }
            };

    public static Notification sendNotification(Context context, UMessage uMessage){
        return null;
    }
}
