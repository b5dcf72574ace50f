package com.obvora.small.android;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.ViewPager;

import com.obvora.small.android.ui.GuideActivity;
import com.obvora.small.android.ui.splash.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Start example of the current program (README): `mvn -B test -Dtest=StartApp`, on a fresh install;
 * with `-Dstart.as=shop` on a device where a verified shop logged in before. It starts the backend
 * stand-in, points the app at it, starts the launcher, grants what the app asks for, lets the main
 * looper run and prints each screen it reaches with its visible texts. On the guide it does what a
 * person does: goes to the last page and taps its button.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() {
        AppRun.standIn();
        if ("shop".equals(System.getProperty("start.as"))) {
            String token = AppRun.merchant("13800138000", "abc123");
            AppRun.shop("13800138000", "{\"new_user\":\"0\",\"verify_status\":\"2\",\"name\":\"示例小店\"}");
            AppRun.savedLogin(token, 1);
        }
        AppRun.grantAll();
        Activity screen = AppRun.start(SplashActivity.class, new Intent());
        while (screen != null) {
            System.out.println("screen: " + screen.getClass().getName());
            System.out.println("texts:  " + AppRun.texts(screen));
            if (screen instanceof GuideActivity) {
                ((ViewPager) screen.findViewById(R.id.viewPager)).setCurrentItem(2, false);
                screen.findViewById(R.id.next_btn).performClick();
            }
            AppRun.run(3500);
            screen = AppRun.next(screen);
        }
    }
}
