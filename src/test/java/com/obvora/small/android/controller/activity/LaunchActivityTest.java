/*
 * Follows LaunchActivity to wherever it leads in the older generation: LoginActivity on a fresh
 * install, the package installer and then login when the backend announces a forced update, and
 * MainActivity with its socket service and three tab fragments when a login was saved. setUp
 * starts the backend and grants permissions before each test, and each test seeds only what its
 * case needs before launching.
 */
package com.obvora.small.android.controller.activity;

import static org.junit.Assert.assertArrayEquals;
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
import com.obvora.small.android.library.util.picture.FileUtils;
import com.obvora.small.android.network.WebSocketService;

import backend.BackendStandIn;
import backend.Run;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;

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
        // next follows the launch screen to the one it opens; a fresh install has no saved login,
        // so that must be login.
        Activity login = AppRun.next(AppRun.start(LaunchActivity.class, new Intent()));
        assertTrue(login instanceof LoginActivity);
    }

    @Test
    public void aForcedUpdateIsDownloadedAndHandedToTheInstaller() throws Exception {
        // Arbitrary bytes; the downloaded file is compared with them byte for byte.
        byte[] apk = "PK-the-new-package".getBytes();
        // Uploads the bytes and pulls the data field out of the JSON reply as the download URL; if
        // the reply had no data field, replaceAll would leave the whole reply as the URL.
        String url = BackendStandIn.send("PUT", AppRun.base + "standin/file/app.apk", apk).replaceAll(".*\"data\":\"([^\"]+)\".*", "$1");
        // A much higher version with force_update 1 makes the version check show the update dialog
        // that the test taps.
        BackendStandIn.send("POST", AppRun.base + "standin/mapp/version", "{\"version\":\"9.9.9\",\"content\":\"新版本\",\"force_update\":\"1\",\"download_url\":\"" + url + "\"}");
        ShadowEnvironment.setExternalStoragePublicDirectory(android.os.Environment.getExternalStorageDirectory().toPath()); // Download under the storage root, as on a device
        AppRun.start(LaunchActivity.class, new Intent());
        // The dialog appears only after the version reply arrives, so the test waits for it rather
        // than checking at once.
        Run.until(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        AppRun.tapText(AppRun.dialog(), "立即更新");
        // The install activity starts only after the download completes, so waiting for it also
        // waits for the file.
        Run.until(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Intent install = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // Type and authority are joined so one assertion covers both the package MIME type and the
        // app's file provider.
        assertEquals("application/vnd.android.package-archive|com.obvora.small.android.fileprovider", install.getType() + "|" + install.getData().getAuthority());
        // The file named by the URI's last segment in the download directory must hold exactly the
        // uploaded bytes.
        assertArrayEquals(apk, java.nio.file.Files.readAllBytes(new java.io.File(FileUtils.getDownloadDir(), install.getData().getLastPathSegment()).toPath()));
        // The install intent is taken first, so the next started activity shows the app goes on to
        // login after handing off the package.
        assertEquals(LoginActivity.class.getName(), shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void savedLoginReachesMainWithItsTabsAndSocket() {
        // The value oldMerchant returns is saved as the login together with the phone, which makes
        // the launch skip login.
        AppRun.oldSavedLogin(AppRun.oldMerchant("13800138000", "abc12345", "{\"name\":\"老店\",\"audit\":\"5\"}"), "13800138000");
        Activity launch = AppRun.start(LaunchActivity.class, new Intent());
        MainActivity main = (MainActivity) AppRun.next(launch);
        // Running the looper gives MainActivity time to start its service and load the shop name
        // before they are checked.
        AppRun.run(1500);
        assertEquals(WebSocketService.class.getName(), shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService().getComponent().getClassName());
        assertTrue(AppRun.texts(main).contains("老店"));
        // Fragments are gathered before each tap and once more after the last, so the set covers
        // every tab shown even if earlier ones are detached.
        Set<Class<?>> tabs = new HashSet<>();
        for (int tab : new int[]{R.id.tab_manage, R.id.tab_setting}) {
            for (Fragment f : main.getSupportFragmentManager().getFragments()) tabs.add(f.getClass());
            main.findViewById(tab).performClick();
            AppRun.run(300);
        }
        for (Fragment f : main.getSupportFragmentManager().getFragments()) tabs.add(f.getClass());
        // Exact equality also rules out any fragment class beyond the three tabs.
        assertEquals(new HashSet<>(Arrays.asList(HomePageFragment.class, AcodeManageFragment.class, SettingFragment.class)), tabs);
    }
}
