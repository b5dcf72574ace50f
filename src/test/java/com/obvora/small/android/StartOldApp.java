package com.obvora.small.android;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Service;
import android.content.Intent;

import com.obvora.small.android.controller.activity.BaseApplication;
import com.obvora.small.android.controller.activity.LaunchActivity;
import com.obvora.small.android.controller.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * Start example of the older generation (README): `mvn -B test -Dtest=StartOldApp`, on a fresh install; with
 * `-Dstart.as=merchant` on a device where a verified merchant logged in before. It starts the backend stand-in
 * (the /mapp API), points the app at it, starts LaunchActivity with BaseApplication as the Application, grants
 * what the app asks for, starts the services the app asks for, lets the main looper run and prints each screen
 * it reaches with its visible texts; on the main screen it taps each of the three tabs.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class StartOldApp {

    @Test
    public void start() throws ClassNotFoundException {
        AppRun.standIn();
        if ("merchant".equals(System.getProperty("start.as"))) {
            AppRun.oldSavedLogin(AppRun.oldMerchant("13800138000", "abc12345", "{\"name\":\"示例小店\",\"audit\":\"5\",\"ratio\":\"5\"}"), "13800138000");
        }
        AppRun.grantAll();
        Activity screen = AppRun.start(LaunchActivity.class, new Intent());
        while (screen != null) {
            System.out.println("screen: " + screen.getClass().getName());
            System.out.println("texts:  " + AppRun.texts(screen));
            for (Intent s; (s = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null; ) {
                System.out.println("service: " + s.getComponent().getClassName());
                Robolectric.buildService(Class.forName(s.getComponent().getClassName()).asSubclass(Service.class), s).create().startCommand(0, 1);
            }
            if (screen instanceof MainActivity) {
                for (int tab : new int[]{R.id.tab_manage, R.id.tab_setting}) {
                    screen.findViewById(tab).performClick();
                    AppRun.run(1500);
                    System.out.println("tab:    " + AppRun.texts(screen));
                }
            }
            AppRun.run(3500);
            screen = AppRun.next(screen);
        }
    }
}
