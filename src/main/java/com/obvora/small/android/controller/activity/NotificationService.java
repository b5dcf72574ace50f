/*
 * A bare Service that shows a toast with a fixed marker string when it is created, on each start
 * and on bind, and otherwise uses the default start behavior.
 */
package com.obvora.small.android.controller.activity;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.obvora.small.android.util.ToastUtils;

public class NotificationService extends Service {

    @Override
    public void onCreate() {
        super.onCreate();
        ToastUtils.makeText("1111");
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        ToastUtils.makeText("2222");
        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    public IBinder onBind(Intent arg0) {
        ToastUtils.makeText("333");
        return null;
    }

}
