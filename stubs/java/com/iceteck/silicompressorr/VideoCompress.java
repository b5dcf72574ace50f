// Stand-in for SiliCompressor's VideoCompress: with no video codec here, writes the source video to the destination as is, reporting progress.
package com.iceteck.silicompressorr;

import android.os.AsyncTask;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

public class VideoCompress {
    public static VideoCompressTask compressVideoMedium(String srcPath, String destPath, CompressListener listener) {
        VideoCompressTask task = new VideoCompressTask(listener);
        task.execute(srcPath, destPath);
        return task;
    }

    public interface CompressListener {
        void onStart();

        void onSuccess();

        void onFail();

        void onProgress(float percent);
    }

    public static class VideoCompressTask extends AsyncTask<String, Float, Boolean> {
        private final CompressListener listener;

        public VideoCompressTask(CompressListener listener) { this.listener = listener; }

        @Override protected void onPreExecute() { if (listener != null) listener.onStart(); }

        /**
         * Copies the bytes without re-encoding, so unlike SiliCompressor the output is no smaller
         * than the source.
         */
        @Override protected Boolean doInBackground(String... paths) {
            File src = new File(paths[0]);
            long total = src.length(), done = 0;
            byte[] buf = new byte[64 * 1024];
            try (InputStream in = new FileInputStream(src); OutputStream out = new FileOutputStream(paths[1])) {
                for (int n; (n = in.read(buf)) != -1 && !isCancelled(); ) {
                    out.write(buf, 0, n);
                    done += n;
                    publishProgress(total > 0 ? done * 100f / total : 100f);
                }
                return !isCancelled() && total > 0;
            } catch (Exception e) {
                return false;
            }
        }

        @Override protected void onProgressUpdate(Float... percent) { if (listener != null) listener.onProgress(percent[0]); }

        @Override protected void onPostExecute(Boolean ok) {
            if (listener == null) return;
            if (ok) listener.onSuccess();
            else listener.onFail();
        }
    }
}
