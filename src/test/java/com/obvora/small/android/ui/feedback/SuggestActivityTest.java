package com.obvora.small.android.ui.feedback;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.webkit.WebView;

import backend.BackendStandIn;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.lib.baseui.util.HtmlJumps;
import com.obvora.small.android.AppRun;

import java.io.File;
import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Feedback with a picture: the stand-in's feedback page in SuggestActivity, from the mine tab. */
@RunWith(RobolectricTestRunner.class)
public class SuggestActivityTest {

    @Test
    public void aShopSendsFeedbackWithAPicture() throws Exception {
        String base = AppRun.standIn();
        AppRun.shopLogin("13900010001");
        SuggestActivity suggest = (SuggestActivity) AppRun.open(2, "意见反馈");
        WebView web = (WebView) suggest.mWebView.getView();
        assertEquals(base + "h5/feedback", shadowOf(web).getLastLoadedUrl());
        // The bridge registered under the name "android" is the object whose methods the page's
        // script calls.
        HtmlJumps page = (HtmlJumps) shadowOf(web).getJavascriptInterface("android");

        page.choosePic();  // the page's "添加图片"
        AppRun.run(300);
        AppRun.tapText(AppRun.dialog(), "从相册选择");
        // The picked file's bytes are the word screen, so fetching the uploaded URL must return
        // exactly those bytes.
        File picked = new File(suggest.getCacheDir(), "crash.jpg");
        Files.write(picked.toPath(), "screen".getBytes("UTF-8"));
        AppRun.answer(suggest, new Intent().setData(Uri.fromFile(picked)));
        // 1500 ms covers the upload and the call back into the page.
        AppRun.run(1500);
        String js = shadowOf(web).getLastEvaluatedJavascript();
        // The page is told the URL through an imgSrc('...') call. The +8 skips the eight
        // characters of imgSrc(' and lastIndexOf("')") drops the closing quote and parenthesis.
        String pic = js.substring(js.indexOf("imgSrc('") + 8, js.lastIndexOf("')"));
        assertEquals("screen", BackendStandIn.send("GET", pic, null));

        // The arguments are type, content, photo URL and phone, which are matched below against
        // the stored fields.
        page.submitFeedback("2", "扫码后偶尔闪退", pic, "13900010001");  // the page's "提交"
        AppRun.run(800);
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        assertTrue(suggest.isFinishing());
        JsonObject sent = new JsonParser().parse(BackendStandIn.send("GET", base + "standin/feedback?phone=13900010001", null))
                .getAsJsonObject().getAsJsonArray("data").get(0).getAsJsonObject();
        assertEquals("扫码后偶尔闪退", sent.get("content").getAsString());
        assertEquals(pic, sent.get("photo").getAsString());
        assertEquals("2", sent.get("type").getAsString());
    }
}
