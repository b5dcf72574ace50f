/*
 * Streams one HTTP response body to a file on OkHttp's background thread and reports back through
 * a main-thread Handler. download resolves the url, picks the target file and enqueues the call.
 * The callback copies the body in 8 KB chunks and posts progress after each chunk, then success.
 * On any IOException it deletes the file and posts the failure.
 */
package com.lib.http.download.single;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import com.lib.http.load.HttpLoader;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Downloads one file (a relative url goes on the host, as in HttpLoader) into the app's external files
 * folder (or its files folder), named after the url's last segment; progress and the result reach the
 * listener on the main thread.
 */
public class DownloadManager {

    private static final DownloadManager INSTANCE = new DownloadManager();
    private final OkHttpClient client = new OkHttpClient();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public static DownloadManager getInstance() {
        return INSTANCE;
    }

    public void download(Context context, String url, final IOnDownloadListener listener) {
        File dir = context.getExternalFilesDir(null);
        final Request request;
        try {
            // A url that cannot be used makes building the request throw, and that failure still
            // reaches the listener on the main thread.
            request = new Request.Builder().url(HttpLoader.absolute(url)).build();
        } catch (RuntimeException e) {
            mainHandler.post(() -> listener.onDownloadFailed(e));
            return;
        }
        // getExternalFilesDir returns null when external storage is unavailable, so the files
        // folder is used instead; a file with the same name is overwritten.
        final File file = new File(dir != null ? dir : context.getFilesDir(), request.url().pathSegments().get(request.url().pathSize() - 1));
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                mainHandler.post(() -> listener.onDownloadFailed(e));
            }

            @Override
            public void onResponse(Call call, Response response) {
                // The file is opened before the status check, so an HTTP error still creates it;
                // the catch below deletes it, along with any partly written download.
                try (InputStream in = response.body().byteStream(); OutputStream out = new FileOutputStream(file)) {
                    if (!response.isSuccessful()) {
                        throw new IOException("HTTP " + response.code());
                    }
                    final long total = response.body().contentLength();
                    byte[] buf = new byte[8192];
                    long done = 0;
                    for (int n; (n = in.read(buf)) > 0; ) {
                        out.write(buf, 0, n);
                        done += n;
                        final long finished = done;
                        // Example: total 2000 and finished 500 give 25; when the length is
                        // unknown, total is -1 and the percent stays 0.
                        mainHandler.post(() -> listener.onDownloadProgress(total, finished, total > 0 ? (int) (finished * 100 / total) : 0));
                    }
                    mainHandler.post(() -> listener.onDownloadSuccess(file.getAbsolutePath()));
                } catch (IOException e) {
                    file.delete();
                    mainHandler.post(() -> listener.onDownloadFailed(e));
                }
            }
        });
    }
}
