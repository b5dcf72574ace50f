/*
 * Covers app start: SplashActivity asks for permissions and then routes to the guide, the main
 * screen or the salesman screen, depending on the saved login. Each test starts a fresh backend,
 * and most grant every permission first. splashThen starts the splash, runs 3500 and returns the
 * activity it started next. savedLogin plants a token and a login type before the splash reads it:
 * 1 for a shop and 2 for a salesman, as these tests use it.
 */
package com.obvora.small.android.ui.splash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;

import com.obvora.small.android.AppRun;
import com.obvora.small.android.R;
import com.obvora.small.android.ui.GuideActivity;
import com.obvora.small.android.ui.glogin.LoginActivity;
import com.obvora.small.android.ui.main.MainActivity;
import com.obvora.small.android.ui.salesman.SalesManActivity;

import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** The program's start: SplashActivity's permissions and its routing, against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    @Before
    public void host() {
        AppRun.standIn();
    }

    private Activity splashThen() {
        Activity splash = AppRun.start(SplashActivity.class, new Intent());
        // Runs long enough for the splash to finish waiting and start its next screen.
        AppRun.run(3500);
        return AppRun.next(splash);
    }

    @Test
    public void aFirstLaunchShowsTheGuideThenTheLoginScreen() {
        AppRun.grantAll();
        Activity guide = splashThen();
        assertTrue(guide instanceof GuideActivity);
        ((ViewPager) guide.findViewById(R.id.viewPager)).setCurrentItem(2, false);
        guide.findViewById(R.id.next_btn).performClick();
        assertTrue(AppRun.next(guide) instanceof LoginActivity);
    }

    @Test
    public void aVerifiedShopReachesTheMainScreenWithItsThreeTabs() {
        AppRun.grantAll();
        String token = AppRun.merchant("13900000001", "abc123");
        // new_user 0 with verify_status 2 is the shop state this test expects to reach
        // MainActivity.
        AppRun.shop("13900000001", "{\"new_user\":\"0\",\"verify_status\":\"2\"}");
        AppRun.savedLogin(token, 1);
        Activity main = splashThen();
        assertTrue(main instanceof MainActivity);
        // Three tabs, matched by three pages in the pager.
        assertEquals(3, ((TabLayout) main.findViewById(R.id.activity_home_tab)).getTabCount());
        assertEquals(3, ((ViewPager) main.findViewById(R.id.viewPager)).getAdapter().getCount());
    }

    @Test
    public void aTokenEndedOnAnotherDeviceEndsOnOneLoginScreenWithTheMainScreenClosed() {
        AppRun.grantAll();
        String token = AppRun.merchant("13900000004", "abc123");
        AppRun.shop("13900000004", "{\"new_user\":\"0\",\"verify_status\":\"2\"}");
        // A fresh login with type 1 leaves the saved token stale. The main screen's requests are
        // then expected to fail and send the user to login.
        AppRun.call("v1/user/login", null, "phone", "13900000004", "pwd", "abc123", "type", "1");
        AppRun.savedLogin(token, 1);
        Activity main = splashThen();
        assertTrue(main instanceof MainActivity);
        // Polls up to 50 times at 100 apiece for the main screen to finish.
        for (int i = 0; i < 50 && !main.isFinishing(); i++) AppRun.run(100);
        assertTrue(main.isFinishing());
        int logins = 0;
        // Drains every intent the application started. Exactly one LoginActivity is expected, so
        // several failing requests must not open duplicate login screens.
        for (Intent i; (i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; ) {
            if (i.getComponent().getClassName().equals(LoginActivity.class.getName())) logins++;
        }
        assertEquals(1, logins);
    }

    @Test
    public void aSalesmanReachesTheSalesmanScreen() {
        AppRun.grantAll();
        String owner = AppRun.merchant("13900000002", "abc123");
        AppRun.call("v1/assistant/create", owner, "phone", "13900000003", "realname", "张三");
        AppRun.savedLogin("salesman-token", 2);
        assertTrue(splashThen() instanceof SalesManActivity);
    }

    @Test
    public void aDeniedPermissionShowsTheRetryDialogAndRetryingAsksAgain() {
        Activity splash = AppRun.start(SplashActivity.class, new Intent());
        // Android answers the four permissions the splash asks for: denied
        splash.getFragmentManager().findFragmentByTag("RxPermissions")
                .onRequestPermissionsResult(42, Arrays.copyOf(AppRun.PERMISSIONS, 4), new int[]{-1, -1, -1, -1});
        AppRun.run(300);
        Dialog tip = ShadowDialog.getLatestDialog();
        assertNotNull(tip);
        assertTrue(tip.isShowing());
        // Grants before retrying, so the second request succeeds and a first launch routes on to
        // the guide.
        AppRun.grantAll();
        tip.findViewById(com.lib.baseui.R.id.right_btn).performClick();
        AppRun.run(3500);
        assertTrue(AppRun.next(splash) instanceof GuideActivity);
    }
}
