/*
 * Shows a non-cancelable dialog and starts the download at once. It acts as its own download
 * listener, so the progress, success and failure callbacks all update the same dialog views. On
 * success the file is moved to bean.getPath() if it landed elsewhere, and the installer opens. A
 * failure turns the speed text into a retry button that calls start again. show must run before
 * any callback, because it creates the views the callbacks write to.
 */
package ent.oneweone.cn.update;

import android.app.Dialog;
import android.content.Context;
import android.os.SystemClock;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.lib.http.download.single.DownloadManager;
import com.lib.http.download.single.IOnDownloadListener;

import java.io.File;

import ent.oneweone.cn.update.bean.DownLoadBean;

/** The download dialog of an update: downloads the package to the bean's path with progress and speed, then opens the installer; on failure it offers to download again. */
public class CompelUpdate implements IOnDownloadListener {

    private final Context context;
    private final DownLoadBean bean;
    private Dialog dialog;
    private ProgressBar progressBar;
    private TextView tipTv, fileTv, speedTv;
    /**
     * Time of the latest start, used as the base for the average speed.
     */
    private long startTime;

    public CompelUpdate(Context context, DownLoadBean bean) {
        this.context = context;
        this.bean = bean;
    }

    public void show() {
        dialog = new Dialog(context, R.style.dialog_custom);
        dialog.setContentView(R.layout.meizan_compel_update);
        dialog.setCancelable(false);
        progressBar = dialog.findViewById(R.id.meizan_progress_bar);
        tipTv = dialog.findViewById(R.id.download_tip_tv);
        fileTv = dialog.findViewById(R.id.download_file_tv);
        speedTv = dialog.findViewById(R.id.download_speed_tv);
        fileTv.setText(bean.appName);
        dialog.show();
        start();
    }

    private void start() {
        progressBar.setProgress(0);
        tipTv.setText(R.string.Start_download);
        speedTv.setText("");
        // Drops the retry or install click from an earlier attempt, so a tap during a new download
        // does nothing.
        speedTv.setOnClickListener(null);
        startTime = SystemClock.elapsedRealtime();
        DownloadManager.getInstance().download(context, bean.url, this);
    }

    public Dialog getDialog() {
        return dialog;
    }

    @Override
    public void onDownloadProgress(long total, long finished, int percent) {
        // Total and finished are narrowed to int when stored in the bean.
        bean.appSize = (int) total;
        bean.setCurrentSize((int) finished);
        progressBar.setProgress(percent);
        tipTv.setText(context.getString(R.string.Downloading) + " " + percent + "%");
        long ms = Math.max(1, SystemClock.elapsedRealtime() - startTime);
        // The average speed since start is bytes times 1000 over the elapsed ms, divided by 1024:
        // 2,097,152 bytes after 2000 ms shows 1024KB/s. The elapsed time is kept at least 1 ms, so
        // the division never divides by zero.
        speedTv.setText(finished * 1000 / 1024 / ms + "KB/s");
    }

    @Override
    public void onDownloadSuccess(String filePath) {
        final File apk = new File(bean.getPath());
        File got = new File(filePath);
        // When the download landed elsewhere, any old file at the bean's path is deleted first so
        // the rename can take its place.
        if (!got.equals(apk)) {
            apk.delete();
            got.renameTo(apk);
        }
        bean.done = true;
        progressBar.setProgress(100);
        tipTv.setText(R.string.Download_Success);
        speedTv.setText(R.string.Click_Install);
        speedTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                InstallUtil.installApk(apk, context);
            }
        });
        InstallUtil.installApk(apk, context);
    }

    @Override
    public void onDownloadFailed(Throwable e) {
        // String.valueOf turns a missing message into the text "null".
        bean.error = String.valueOf(e.getMessage());
        tipTv.setText(R.string.Download_Failed);
        speedTv.setText(R.string.RE_Download);
        speedTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                start();
            }
        });
    }
}
