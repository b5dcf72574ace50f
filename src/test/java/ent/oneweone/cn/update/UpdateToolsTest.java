package ent.oneweone.cn.update;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import backend.BackendStandIn;
import backend.Run;
import com.obvora.small.android.AppRun;

import com.obvora.small.android.ui.about.AboutActivity;


import java.io.File;
import java.nio.file.Files;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The update check from the about screen: prompt, download from the stand-in, install intent; the forced update. */
@RunWith(RobolectricTestRunner.class)
public class UpdateToolsTest {

    /**
     * The package bytes that are uploaded and expected back from the download.
     */
    static final byte[] APK = "PK-the-new-package".getBytes();
    Application app;
    String base;

    @Before
    public void setUp() throws Exception {
        base = AppRun.standIn();
        app = RuntimeEnvironment.getApplication();
        shadowOf(app.getPackageManager()).setCanRequestPackageInstalls(true);
    }

    /** Offers the version whose package is the stand-in's file key (app.apk is there). */
    Dialog check(int force, String key) {
        String url = BackendStandIn.send("PUT", base + "standin/file/app.apk", APK).replaceAll(".*\"data\":\"([^\"]+)\".*", "$1").replace("app.apk", key);
        // Version code 99 is offered; force 1 makes the update mandatory and force 0 optional.
        BackendStandIn.send("POST", base + "standin/config", "{\"version\":{\"version_code\":\"99\",\"version\":\"2.0.0\",\"desc\":\"修复问题\",\"filename\":\"" + url + "\",\"force\":" + force + "}}");
        AboutActivity about = Robolectric.buildActivity(AboutActivity.class).setup().get();
        about.findViewById(com.obvora.small.android.R.id.activity_about_version_update).performClick();
        // The check does not finish within the click, so the test waits for the prompt instead of
        // reading it at once.
        Run.until(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog prompt = ShadowDialog.getLatestDialog();
        assertEquals("2.0.0", ((TextView) prompt.findViewById(R.id.tv_vnnumber)).getText().toString());
        assertEquals("修复问题", ((TextView) prompt.findViewById(R.id.tv_content)).getText().toString());
        return prompt;
    }

    byte[] installed() throws Exception {
        Run.until(() -> shadowOf(app).peekNextStartedActivity() != null);
        Intent install = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        // The package is handed over through the app's file provider, not as a plain file URI.
        assertEquals("com.obvora.small.android.fileprovider", install.getData().getAuthority());
        // The URI's last segment names the file inside FileUtil's download directory, which is
        // read back to compare with APK.
        return Files.readAllBytes(new File(FileUtil.getDownloadDir(app), install.getData().getLastPathSegment()).toPath());
    }

    @Test
    public void aNewerVersionIsOfferedDownloadedAndHandedToTheInstaller() throws Exception {
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Dialog prompt = check(0, "app.apk");
        // An optional update keeps its cancel button.
        assertEquals(View.VISIBLE, prompt.findViewById(R.id.tv_cancel_updates).getVisibility());
        prompt.findViewById(R.id.tv_updates).performClick();
        assertFalse(prompt.isShowing());
        assertArrayEquals(APK, installed());
        // After the download the latest dialog is the download dialog, and it reports completion.
        TextView tip = ShadowDialog.getLatestDialog().findViewById(R.id.download_tip_tv);
        assertEquals("下载完成", tip.getText().toString());
    }

    @Test
    public void aForcedUpdateCannotBeDismissedAndDownloadsWithoutTheStoragePermission() throws Exception {
        shadowOf(app).denyPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Dialog prompt = check(1, "forced.apk");
        // A forced update hides cancel, and its prompt cannot be cancelled.
        assertEquals(View.GONE, prompt.findViewById(R.id.tv_cancel_updates).getVisibility());
        assertFalse(shadowOf(prompt).isCancelable());
        prompt.findViewById(R.id.tv_updates).performClick();
        Dialog download = ShadowDialog.getLatestDialog();
        // Even without the storage permission a forced update opens its own download dialog.
        assertNotSame(prompt, download);
        TextView retry = download.findViewById(R.id.download_speed_tv);
        Run.until(() -> "重新下载".equals(retry.getText().toString())); // the package is not there yet
        assertFalse(shadowOf(download).isCancelable());
        // Uploading the package under its key lets the retried download find it.
        BackendStandIn.send("PUT", base + "standin/file/forced.apk", APK);
        retry.performClick();
        assertArrayEquals(APK, installed());
    }

    @Test
    public void withoutTheStoragePermissionAnOptionalUpdateDoesNotDownload() {
        shadowOf(app).denyPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Dialog prompt = check(0, "app.apk");
        assertTrue(shadowOf(prompt).isCancelable());
        prompt.findViewById(R.id.tv_updates).performClick();
        // Without the permission an optional update closes its prompt and opens no download
        // dialog.
        assertSame(prompt, ShadowDialog.getLatestDialog());
        assertFalse(prompt.isShowing());
    }

    @Test
    public void theInstalledVersionOfferedAgainIsToldToBeTheLatest() {
        BackendStandIn.send("POST", base + "standin/config", "{\"version\":{\"version_code\":\"1\",\"version\":\"1.0\",\"desc\":\"\",\"filename\":\"\",\"force\":0}}");
        Robolectric.buildActivity(AboutActivity.class).setup().get().findViewById(com.obvora.small.android.R.id.activity_about_version_update).performClick();
        // With version code 1 no prompt appears; the check ends in a toast saying the app is
        // already up to date.
        Run.until(() -> "当前已是最新版本".equals(ShadowToast.getTextOfLatestToast()));
    }
}
