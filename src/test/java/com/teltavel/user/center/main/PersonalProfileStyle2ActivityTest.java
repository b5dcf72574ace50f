package com.teltavel.user.center.main;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.widget.PopupWindow;

import backend.BackendStandIn;
import backend.Run;
import com.obvora.small.android.AppRun;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.lib.http.upload.oss.AliYunOssUploadManager;
import com.teltavel.user.center.R;

import java.io.File;
import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

/** The user center opens the profile; its sex sheet, birthday and area pickers; the avatar uploaded to the stand-in's OSS. */
@RunWith(RobolectricTestRunner.class)
public class PersonalProfileStyle2ActivityTest {

    /**
     * Throws if the reply is not a JSON object holding a "data" object.
     */
    static JsonObject data(String reply) {
        return new JsonParser().parse(reply).getAsJsonObject().getAsJsonObject("data");
    }

    static void confirm(Dialog picker) {
        assertTrue(picker.isShowing());
        picker.findViewById(com.lib.pickview.R.id.btn_confirm).performClick();
        assertFalse(picker.isShowing());
    }

    @Test
    public void pickersAndTheAvatarUpload() throws Exception {
        String base = AppRun.standIn();
        Application app = RuntimeEnvironment.getApplication();
        BackendStandIn.send("POST", base + "v1/sms/register", "phone=13700000004");
        String code = data(BackendStandIn.send("GET", base + "standin/sms?phone=13700000004", null)).get("code").getAsString();
        String token = data(BackendStandIn.send("POST", base + "v1/user/register", "phone=13700000004&pwd=abc123&code=" + code)).get("token").getAsString();
        JsonObject oss = data(BackendStandIn.send("POST", base + "v1/oss/key", "token=" + token));
        AliYunOssUploadManager.getInstance(app).initOss(oss.get("AccessKeyId").getAsString(), "", oss.get("SecurityToken").getAsString(), oss.get("host").getAsString());

        Activity center = Robolectric.buildActivity(UserCenterStyle2MainActivity.class).setup().get();
        center.findViewById(R.id.head_img_func_iv).performClick();
        // The head image on the user center starts the profile screen; its intent is reused to
        // build that screen with the same extras.
        Intent open = shadowOf(app).getNextStartedActivity();
        PersonalProfileStyle2Activity profile = Robolectric.buildActivity(PersonalProfileStyle2Activity.class, open).setup().get();

        profile.mFunc6ItemLayout.performClick();
        PopupWindow sheet = shadowOf(app).getLatestPopupWindow();
        assertTrue(sheet.isShowing());
        assertEquals("男", ((android.widget.TextView) sheet.getContentView().findViewById(R.id.male_func_tv)).getText().toString());
        sheet.getContentView().findViewById(R.id.female_func_tv).performClick();
        // The sheet closes once the choice is handled, which the test waits for.
        Run.until(() -> !sheet.isShowing());

        profile.mFunc7ItemLayout.performClick();
        confirm(ShadowDialog.getLatestDialog());
        profile.mFunc8ItemLayout.performClick();
        confirm(ShadowDialog.getLatestDialog());
        // Confirming the area picker without scrolling logs its first province, city and county
        // with their codes.
        assertTrue(ShadowLog.getLogs().stream().anyMatch(l -> l.msg.equals("|province|北京市(110000)|city|北京市(110100)|county|东城区(110101)")));

        // Both permissions are granted so that the pick and the upload go ahead without a
        // permission prompt.
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        byte[] picture = "a small picture".getBytes();
        File file = new File(app.getCacheDir(), "avatar.jpg");
        Files.write(file.toPath(), picture);
        profile.mHeadImgFuncIv.performClick();
        // Tapping the avatar asks for any image through ACTION_GET_CONTENT.
        Intent pick = shadowOf(profile).peekNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        assertEquals("image/*", pick.getType());
        shadowOf(profile).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
        // Returning the file's URI starts the upload, and its end shows the object key
        // "values/key" as a toast.
        Run.until(() -> "values/key".equals(ShadowToast.getTextOfLatestToast()));
        assertArrayEquals(picture, BackendStandIn.send("GET", base + "oss/bukey/values/key", null).getBytes());
    }
}
