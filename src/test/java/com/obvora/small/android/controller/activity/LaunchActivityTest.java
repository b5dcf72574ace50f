package com.obvora.small.android.controller.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;

import com.obvora.small.android.R;

import com.obvora.small.android.AppRun;
import com.obvora.small.android.controller.activity.login.LoginActivity;
import com.obvora.small.android.controller.fragment.merchant.AcodeManageFragment;
import com.obvora.small.android.controller.fragment.merchant.HomePageFragment;
import com.obvora.small.android.controller.fragment.merchant.SettingFragment;
import com.obvora.small.android.network.WebSocketService;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The older generation's start: LaunchActivity checks the version and opens login or, with a saved login, the main screen. */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class LaunchActivityTest {

    @Before
    public void setUp() {
        AppRun.standIn();
        AppRun.grantAll();
    }

    @Test
    public void freshInstallReachesLogin() {
        Activity login = AppRun.next(AppRun.start(LaunchActivity.class, new Intent()));
        assertTrue(login instanceof LoginActivity);
    }

    @Test
    public void savedLoginReachesMainWithItsTabsAndSocket() {
        AppRun.oldSavedLogin(AppRun.oldMerchant("13800138000", "abc12345", "{\"name\":\"老店\",\"audit\":\"5\"}"), "13800138000");
        Activity launch = AppRun.start(LaunchActivity.class, new Intent());
        MainActivity main = (MainActivity) AppRun.next(launch);
        AppRun.run(1500);
        assertEquals(WebSocketService.class.getName(), shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService().getComponent().getClassName());
        assertTrue(AppRun.texts(main).contains("老店"));
        Set<Class<?>> tabs = new HashSet<>();
        for (int tab : new int[]{R.id.tab_manage, R.id.tab_setting}) {
            for (Fragment f : main.getSupportFragmentManager().getFragments()) tabs.add(f.getClass());
            main.findViewById(tab).performClick();
            AppRun.run(300);
        }
        for (Fragment f : main.getSupportFragmentManager().getFragments()) tabs.add(f.getClass());
        assertEquals(new HashSet<>(Arrays.asList(HomePageFragment.class, AcodeManageFragment.class, SettingFragment.class)), tabs);
    }
}
