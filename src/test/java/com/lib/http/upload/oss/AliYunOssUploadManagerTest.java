package com.lib.http.upload.oss;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import backend.BackendStandIn;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.lib.http.download.single.DownloadManager;
import com.lib.http.download.single.IOnDownloadListener;

import java.io.File;
import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** An upload to the endpoint and with the token of an OSS key, then the object's download; a foreign token is refused. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AliYunOssUploadManagerTest {

    final String[] result = new String[2];

    static JsonObject data(String reply) {
        return new JsonParser().parse(reply).getAsJsonObject().getAsJsonObject("data");
    }

    void await(int i) throws InterruptedException {
        for (int n = 0; n < 500 && result[i] == null; n++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertNotNull(result[i]);
    }

    @Test
    public void uploadsWithTheIssuedTokenAndDownloadsTheObject() throws Exception {
        String base = BackendStandIn.start();
        BackendStandIn.send("POST", base + "v1/sms/register", "phone=13800000002");
        String code = data(BackendStandIn.send("GET", base + "standin/sms?phone=13800000002", null)).get("code").getAsString();
        String token = data(BackendStandIn.send("POST", base + "v1/user/register", "phone=13800000002&pwd=p&code=" + code)).get("token").getAsString();
        JsonObject key = data(BackendStandIn.send("GET", base + "v1/oss/key?type=1&token=" + token, null));
        File file = File.createTempFile("photo", ".jpg");
        Files.write(file.toPath(), new byte[]{1, 2, 3, 4});
        AliYunOssUploadManager oss = AliYunOssUploadManager.getInstance(RuntimeEnvironment.getApplication()).setOnUploadFile(new AliYunOssUploadManager.OnUploadFile() {
            @Override public void onUploadFileSuccess(String key) { result[0] = key; }
            @Override public void onUploadFileFailed(String message) { result[0] = "failed " + message; }
            @Override public void onUploadProgress(long currentSize, long totalSize) { }
        });
        oss.initOss("id", "secret", "not issued", base + "oss");
        oss.uploadFile("app", "a.jpg", file.getAbsolutePath(), "1/1");
        await(0);
        assertEquals("failed HTTP 403", result[0]);
        result[0] = null;
        oss.initOss(key.get("AccessKeyId").getAsString(), key.get("AccessKeySecret").getAsString(), key.get("SecurityToken").getAsString(), key.get("host").getAsString());
        oss.uploadFile(key.get("bucket").getAsString(), "a.jpg", file.getAbsolutePath(), key.get("FilePath").getAsString().substring(1));
        await(0);
        assertEquals("1/1/a.jpg", result[0]);
        assertEquals("\u0001\u0002\u0003\u0004", BackendStandIn.send("GET", base + "oss/app/1/1/a.jpg", null));

        BackendStandIn.send("PUT", base + "standin/file/pkg/app.apk", new byte[]{5, 6});
        DownloadManager.getInstance().download(RuntimeEnvironment.getApplication(), base + "oss/pkg/app.apk", new IOnDownloadListener() {
            @Override public void onDownloadSuccess(String filePath) { result[1] = filePath; }
            @Override public void onDownloadProgress(long total, long finished, int percent) { }
            @Override public void onDownloadFailed(Throwable e) { result[1] = "failed"; }
        });
        await(1);
        assertArrayEquals(new byte[]{5, 6}, Files.readAllBytes(new File(result[1]).toPath()));
    }
}
