/*
 * Holds one upload configuration set by initOss and sends each file with a single PUT on OkHttp's
 * background thread. uploadFile checks the configuration and the file, then builds the request
 * from the endpoint, bucket and object key. It reports through fail or the success branch, and
 * both post to the main Handler. initOss must run before uploadFile, or each upload fails with
 * "oss not initialised".
 */
package com.lib.http.upload.oss;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Uploads a file as an object to the endpoint that initOss names (the Host of the v1/oss/key reply; https
 * when it has no scheme): PUT {endpoint}/{bucket}/{remoteDir}/{fileName} with the key id and the security
 * token as headers. The listener hears on the main thread, success with the object key remoteDir/fileName.
 */
public class AliYunOssUploadManager {

    private static AliYunOssUploadManager instance;
    private final OkHttpClient client = new OkHttpClient();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private String accessKeyId;
    private String securityToken;
    private String endpoint;
    private OnUploadFile onUploadFile;

    public static synchronized AliYunOssUploadManager getInstance(Context context) {
        if (instance == null) {
            instance = new AliYunOssUploadManager();
        }
        return instance;
    }

    public void initOss(String accessKeyId, String accessKeySecret, String securityToken, String endpoint) {
        this.accessKeyId = accessKeyId;
        this.securityToken = securityToken;
        this.endpoint = endpoint == null || endpoint.contains("://") ? endpoint : "https://" + endpoint;
    }

    public AliYunOssUploadManager setOnUploadFile(OnUploadFile onUploadFile) {
        this.onUploadFile = onUploadFile;
        return this;
    }

    public void uploadFile(String bucket, String fileName, String localPath, String remoteDir) {
        // The listener is captured now, so a setOnUploadFile call during the upload does not
        // change who hears about it.
        final OnUploadFile listener = onUploadFile;
        // Example: remoteDir "img" and fileName "a.png" give the key "img/a.png"; a null or empty
        // remoteDir gives just "a.png".
        final String key = (remoteDir == null || remoteDir.isEmpty() ? "" : remoteDir + "/") + fileName;
        final File file = new File(localPath == null ? "" : localPath);
        if (endpoint == null || !file.isFile()) {
            fail(listener, endpoint == null ? "oss not initialised" : "no such file: " + localPath);
            return;
        }
        Request request;
        try {
            // Trailing slashes are stripped so that one slash precedes the bucket, and a null
            // security token is sent as an empty header. A url that OkHttp cannot parse throws
            // here and is reported as a failure.
            request = new Request.Builder()
                    .url(endpoint.replaceAll("/+$", "") + "/" + bucket + "/" + key)
                    .header("Authorization", "OSS " + accessKeyId)
                    .header("x-oss-security-token", securityToken == null ? "" : securityToken)
                    .put(RequestBody.create(MediaType.parse("application/octet-stream"), file))
                    .build();
        } catch (RuntimeException e) {
            fail(listener, e.getMessage());
            return;
        }
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                fail(listener, e.getMessage());
            }

            @Override
            public void onResponse(Call call, Response response) {
                // The body is never read, so it is closed first; the status code stays readable
                // after closing.
                response.close();
                if (!response.isSuccessful()) {
                    fail(listener, "HTTP " + response.code());
                } else if (listener != null) {
                    // No progress is reported while sending; on success a single progress call
                    // with the full size comes just before onUploadFileSuccess, in the same posted
                    // task.
                    final long size = file.length();
                    mainHandler.post(() -> {
                        listener.onUploadProgress(size, size);
                        listener.onUploadFileSuccess(key);
                    });
                }
            }
        });
    }

    private void fail(final OnUploadFile listener, final String message) {
        // With no listener, a failure is dropped without notice.
        if (listener != null) {
            mainHandler.post(() -> listener.onUploadFileFailed(message));
        }
    }

    public interface OnUploadFile {
        void onUploadFileSuccess(String key);

        void onUploadFileFailed(String message);

        void onUploadProgress(long currentSize, long totalSize);
    }
}
