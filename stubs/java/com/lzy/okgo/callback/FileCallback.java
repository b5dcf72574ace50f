// Stand-in for OkGo 2.x FileCallback: saves the response body to destFileDir/destFileName and reports progress.
package com.lzy.okgo.callback;

import android.os.Handler;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.Call;
import okhttp3.Response;

public abstract class FileCallback {
    private final String destFileDir;
    private final String destFileName;

    public FileCallback(String destFileDir, String destFileName) {
        this.destFileDir = destFileDir;
        this.destFileName = destFileName;
    }

    public abstract void onSuccess(File file, Call call, Response response);

    public void downloadProgress(long currentSize, long totalSize, float progress, long networkSpeed) {}

    public void onError(Call call, Response response, Exception e) {}

    public File convertSuccess(Response response, Handler main) throws Exception {
        String name = destFileName;
        // With no name given, this stub takes the file name only from the URL's last path segment.
        // OkGo also checks the Content-Disposition header first.
        if (name == null || name.isEmpty()) name = response.request().url().pathSegments().get(response.request().url().pathSize() - 1);
        File dir = new File(destFileDir);
        if (!dir.exists() && !dir.mkdirs()) throw new java.io.IOException("cannot create " + dir);
        File file = new File(dir, name);
        final long total = response.body().contentLength();
        long start = System.currentTimeMillis(), last = 0, done = 0;
        byte[] buf = new byte[8192];
        InputStream in = response.body().byteStream();
        OutputStream out = new FileOutputStream(file);
        try {
            for (int n; (n = in.read(buf)) != -1; ) {
                out.write(buf, 0, n);
                done += n;
                long now = System.currentTimeMillis();
                if (now - last >= 200 || done == total) {
                    last = now;
                    final long d = done, speed = done * 1000 / Math.max(1, now - start);
                    main.post(new Runnable() {
                        public void run() { downloadProgress(d, total, total > 0 ? d * 1f / total : 0f, speed); }
                    });
                }
            }
        } finally {
            out.close();
            in.close();
        }
        return file;
    }
}
