package com.obvora.small.android.ui.about;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.provider.Settings;
import android.widget.TextView;

import backend.BackendStandIn;

import com.obvora.small.android.AppRun;
import com.obvora.small.android.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The version and the update: about from the mine tab, and the main screen's check at start (the download and the install: UpdateToolsTest). */
@RunWith(RobolectricTestRunner.class)
public class AboutActivityTest {

    /** The stand-in offers version 99 ("9.9.0"). */
    static void newVersion(String base, int force) {
        // force is written into the JSON as a number, and both tests pass 0. The package file sits
        // under the same base URL as the config.
        BackendStandIn.send("POST", base + "standin/config", "{\"version\":{\"version_code\":\"99\",\"version\":\"9.9.0\",\"desc\":\"修复已知问题\","
                + "\"filename\":\"" + base + "oss/pkg/luck.apk\",\"force\":" + force + "}}");
    }

    static TextView view(Dialog d, int id) {
        return (TextView) d.findViewById(id);
    }

    @Test
    public void aShopChecksItsVersionAndIsSentToAllowInstallsFirst() {
        String base = AppRun.standIn();
        AppRun.shopLogin("13900008001");
        shadowOf(org.robolectric.RuntimeEnvironment.getApplication().getPackageManager()).setCanRequestPackageInstalls(false);
        Activity about = AppRun.open(2, "关于我们");
        // The installed version reads 1.0, which the first check below reports as current with a
        // toast.
        assertTrue(AppRun.texts(about).contains("当前版本：1.0"));
        about.findViewById(R.id.activity_about_version_update).performClick();
        AppRun.run(800);
        assertEquals("当前已是最新版本", ShadowToast.getTextOfLatestToast());

        newVersion(base, 0);
        // Installs are refused again on the about screen's package manager before the check, so
        // the offer's update button cannot go straight to a download.
        shadowOf(about.getPackageManager()).setCanRequestPackageInstalls(false);
        about.findViewById(R.id.activity_about_version_update).performClick();
        AppRun.run(800);
        Dialog offer = ShadowDialog.getLatestDialog();
        assertEquals("9.9.0", view(offer, ent.oneweone.cn.update.R.id.tv_vnnumber).getText().toString());
        assertEquals("修复已知问题", view(offer, ent.oneweone.cn.update.R.id.tv_content).getText().toString());
        shadowOf(about.getPackageManager()).setCanRequestPackageInstalls(false);
        view(offer, ent.oneweone.cn.update.R.id.tv_updates).performClick();
        // With installs refused, the update tap starts the settings screen for this package's
        // unknown-source permission, and the offer stays open behind it.
        Intent settings = shadowOf(about).getNextStartedActivity();
        assertEquals(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, settings.getAction());
        assertEquals("package:com.obvora.small.android", settings.getDataString());
        assertTrue(offer.isShowing());
    }

    @Test
    public void theMainScreenChecksForANewVersionAtItsStart() {
        // The offer is posted before login and before the main screen starts, so the check run at
        // start sees it.
        newVersion(AppRun.standIn(), 0);
        AppRun.shopLogin("13900008001");
        AppRun.main(0);
        Dialog offer = ShadowDialog.getLatestDialog();
        assertTrue(offer.isShowing());
        assertEquals("9.9.0", view(offer, ent.oneweone.cn.update.R.id.tv_vnnumber).getText().toString());
    }
}
