package com.obvora.small.android.ui.about;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.provider.Settings;
import android.view.View;
import android.widget.TextView;

import backend.BackendStandIn;

import com.obvora.small.android.AppRun;
import com.obvora.small.android.R;

import ent.oneweone.cn.update.FileUtil;

import java.io.File;
import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** J29 the version and the update: about from the mine tab, and the main screen's check at start. */
@RunWith(RobolectricTestRunner.class)
public class AboutActivityTest {

    static final byte[] APK = {0x50, 0x4b, 3, 4, 9, 9};

    /** The stand-in offers version 99 ("9.9.0"), its package served from the stand-in. */
    static void newVersion(String base, int force) {
        BackendStandIn.send("PUT", base + "standin/file/pkg/luck.apk", APK);
        BackendStandIn.send("POST", base + "standin/config", "{\"version\":{\"version_code\":\"99\",\"version\":\"9.9.0\",\"desc\":\"修复已知问题\","
                + "\"filename\":\"" + base + "oss/pkg/luck.apk\",\"force\":" + force + "}}");
    }

    static TextView view(Dialog d, int id) {
        return (TextView) d.findViewById(id);
    }

    @Test
    public void aShopChecksItsVersionThenDownloadsAndInstallsTheNewOne() throws Exception {
        String base = AppRun.standIn();
        AppRun.shopLogin("13900008001");
        Activity about = AppRun.open(2, "关于我们");
        assertTrue(AppRun.texts(about).contains("当前版本：1.0"));
        about.findViewById(R.id.activity_about_version_update).performClick();
        AppRun.run(800);
        assertEquals("当前已是最新版本", ShadowToast.getTextOfLatestToast());

        newVersion(base, 0);
        shadowOf(about.getPackageManager()).setCanRequestPackageInstalls(false);
        about.findViewById(R.id.activity_about_version_update).performClick();
        AppRun.run(800);
        Dialog offer = ShadowDialog.getLatestDialog();
        assertEquals("9.9.0", view(offer, ent.oneweone.cn.update.R.id.tv_vnnumber).getText().toString());
        assertEquals("修复已知问题", view(offer, ent.oneweone.cn.update.R.id.tv_content).getText().toString());
        view(offer, ent.oneweone.cn.update.R.id.tv_updates).performClick();
        assertEquals(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, shadowOf(about).getNextStartedActivity().getAction());

        shadowOf(about.getPackageManager()).setCanRequestPackageInstalls(true);
        view(offer, ent.oneweone.cn.update.R.id.tv_updates).performClick();
        AppRun.run(2000);
        Intent install = shadowOf(about).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        assertArrayEquals(APK, Files.readAllBytes(new File(FileUtil.getDownloadDir(about) + "小商户.apk").toPath()));
    }

    @Test
    public void theMainScreenOffersAForcedUpdateThatCannotBePutOff() {
        newVersion(AppRun.standIn(), 1);
        AppRun.shopLogin("13900008001");
        AppRun.main(0);
        Dialog offer = ShadowDialog.getLatestDialog();
        assertTrue(offer.isShowing());
        assertEquals(View.GONE, offer.findViewById(ent.oneweone.cn.update.R.id.tv_cancel_updates).getVisibility());
        offer.onBackPressed();
        assertTrue(offer.isShowing());
        assertFalse(shadowOf(offer).isCancelableOnTouchOutside());
    }
}
