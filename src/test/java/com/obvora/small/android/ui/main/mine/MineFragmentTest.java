/*
 * Both tests start MainActivity from a saved login of a merchant whose shop record is set to
 * verify_status 2 and new_user 0. Each then checks that MainActivity hands over to LoginActivity,
 * finishes, and leaves an empty token in UserInfoManager.
 */
package com.obvora.small.android.ui.main.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.support.design.widget.TabLayout;

import com.obvora.small.android.AppRun;
import com.obvora.small.android.R;
import com.obvora.small.android.ui.glogin.LoginActivity;
import com.obvora.small.android.ui.main.MainActivity;
import com.obvora.small.android.util.UserInfoManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Logging out from the Mine tab, and the stand-in's "logged in elsewhere" reply, both back to the login screen. */
@RunWith(RobolectricTestRunner.class)
public class MineFragmentTest {

    static final String PHONE = "13300000001";
    String token;

    @Before
    public void host() {
        AppRun.standIn();
        AppRun.grantAll();
        token = AppRun.merchant(PHONE, "abc123");
        AppRun.shop(PHONE, "{\"new_user\":\"0\",\"verify_status\":\"2\"}");
        AppRun.savedLogin(token, 1);
    }

    @Test
    public void aMerchantLogsOutFromTheMineTab() {
        Activity main = AppRun.start(MainActivity.class, new Intent());
        ((TabLayout) main.findViewById(R.id.activity_home_tab)).getTabAt(2).select();
        AppRun.tap(main, R.id.login_btn);
        assertTrue(AppRun.next(main) instanceof LoginActivity);
        assertTrue(main.isFinishing());
        assertEquals("", UserInfoManager.getToken());
        assertEquals(null, UserInfoManager.getUserInfo());
        assertTrue(AppRun.call("v1/shop/info", token).isJsonNull());
    }

    @Test
    public void aLoginOnAnotherDeviceSendsThisOneBackToTheLoginScreen() {
        // A fresh login through the API stands for a login on another device and leaves the saved
        // token out of date before MainActivity starts.
        AppRun.call("v1/user/login", null, "phone", PHONE, "pwd", "abc123");
        Activity main = AppRun.start(MainActivity.class, new Intent());
        assertTrue(AppRun.next(main) instanceof LoginActivity);
        assertTrue(main.isFinishing());
        assertEquals("", UserInfoManager.getToken());
    }
}
