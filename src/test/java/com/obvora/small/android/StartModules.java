package com.obvora.small.android;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Start example of the library modules (README): `mvn -B test -Dtest=StartModules`. It starts the backend
 * stand-in, opens each com.teltavel demo list by its manifest entry, taps its first item (which goes
 * through ActivityUtils.launcherDemoActivity and PreActivity) and prints each screen it reaches with its
 * visible texts.
 */
@RunWith(RobolectricTestRunner.class)
public class StartModules {

    @Test
    public void start() throws Exception {
        AppRun.standIn();
        AppRun.grantAll();
        ActivityInfo[] entries = RuntimeEnvironment.getApplication().getPackageManager()
                .getPackageInfo(RuntimeEnvironment.getApplication().getPackageName(), PackageManager.GET_ACTIVITIES).activities;
        for (ActivityInfo entry : entries) {
            if (!entry.name.startsWith("com.teltavel.") || !entry.name.endsWith("StyleMainActivity")) continue;
            Activity screen = AppRun.start(Class.forName(entry.name).asSubclass(Activity.class), new Intent());
            print(screen);
            List<View> lists = new ArrayList<>();
            AppRun.find(screen.getWindow().getDecorView(), RecyclerView.class, lists);
            View list = lists.get(0);
            if (!backend.Run.within(5000, () -> {
                AppRun.lay(list);
                return firstClickable(list) != null;
            })) {
                System.out.println("(an empty list)");
                continue;
            }
            firstClickable(list).performClick();
            AppRun.run(500);
            for (screen = AppRun.next(screen); screen != null; screen = AppRun.next(screen)) {
                print(screen);
            }
        }
    }

    static void print(Activity screen) {
        System.out.println("screen: " + screen.getClass().getName());
        System.out.println("texts:  " + AppRun.texts(screen));
    }

    /** The first row of the list that a tap reaches. */
    static View firstClickable(View v) {
        if (v.hasOnClickListeners()) return v;
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            View found = firstClickable(((ViewGroup) v).getChildAt(i));
            if (found != null) return found;
        }
        return null;
    }
}
