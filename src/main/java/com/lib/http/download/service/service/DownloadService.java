/*
 * Runs downloads as a started service: each start intent carries a status and a task bean, and
 * onStartCommand decides whether to pause everything, remove a task, report an already finished
 * file, start a new task or resume a listed one. Running tasks live in the static mDownloadList,
 * which is looked up through DownloadServiceManager. All command handling holds that list's lock.
 * Work runs on a fixed pool of five threads, and stored tasks are loaded from the database in
 * onCreate before any command arrives.
 */
package com.lib.http.download.service.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.lib.http.download.service.bean.DownloadFileInfoBean;

import io.reactivex.annotations.Nullable;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class DownloadService extends Service {
    //广播action
    public static final String DOWNLOAD_UPDATE_ACTION = "com.download.download_update_action";

    public static final String EXTRA_STATUS = "download_extra_status";
    public static final String EXTRA_BEAN = "download_extra_bean";

    /**
     * Command codes sent in EXTRA_STATUS; 6 and 7 sit outside the task state values 1 to 5.
     */
    static final int DOWNLOAD_STATUS_DOWNLOAD_PAUSE_ALL = 6;
    static final int DOWNLOAD_STATUS_DOWNLOAD_REMOVE = 7;

    private final String TAG = "downloadFile";
    private ExecutorService mThreadPoolManager; // 分配线程使用

    //下载任务list
    static List<DownloadFileInfoBean> mDownloadList = new ArrayList<DownloadFileInfoBean>();


    public DownloadService() {
        // Fixed size of five: at most five downloads run at once, and later ones queue in the
        // executor until a thread is free.
        mThreadPoolManager = Executors.newFixedThreadPool(5);
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // init must come first because initData reads through the DAO that init creates.
        DownloadServiceDataManager.getInstance().init(this);
        DownloadServiceDataManager.getInstance().initData();
    }

    @Override
    public void onDestroy() {
        mThreadPoolManager.shutdown();
        super.onDestroy();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Locks the shared list so that adding, looking up and changing the state of tasks cannot
        // interleave with pauseAllTask or another command.
        synchronized (mDownloadList) {
            if (null == intent || null == intent.getExtras()) {
                return START_STICKY;
            }
            //状态任务
            int status = intent.getExtras().getInt(EXTRA_STATUS, 0);
            DownloadFileInfoBean downloadBean = (DownloadFileInfoBean) intent.getExtras().getSerializable(EXTRA_BEAN);
            if (status == DOWNLOAD_STATUS_DOWNLOAD_PAUSE_ALL) {
                pauseAllTask();
                return START_STICKY;
            } else if (status == DOWNLOAD_STATUS_DOWNLOAD_REMOVE) {
                // Both the passed bean and the listed copy are set to paused before removeTask
                // drops the row, the temp file and the list entry.
                downloadBean.setState(DownloadFileInfoBean.DOWNLOAD_STATE_DOWNLOAD_PAUSE);
                DownloadFileInfoBean listedBean = DownloadServiceManager.getDownloadInfoByList(downloadBean);
                if (null != listedBean) {
                    listedBean.setState(DownloadFileInfoBean.DOWNLOAD_STATE_DOWNLOAD_PAUSE);
                }
                DownloadServiceDataManager.getInstance().removeTask(downloadBean);
                return START_STICKY;
            }
            if (downloadBean == null) {
                return START_STICKY;
            }
            //判断当前文件是否已经下载完成
            File file = new File(downloadBean.getLocalFilePath(), downloadBean.getLocalFileName());
            // A file already present under this URL's name counts as finished, so COMPLETE is
            // broadcast and no download starts.
            if (file.exists()) {
                downloadBean.setState(DownloadFileInfoBean.DOWNLOAD_STATE_DOWNLOAD_COMPLETE);
                DownloadServiceManager.sendBroadcase(getApplicationContext(), downloadBean);
                return START_STICKY;
            }
            //判断当前任务是否已在下载列表中
            DownloadFileInfoBean checkBean = DownloadServiceManager.getDownloadInfoByList(downloadBean);
            //不存在list中的
            if (null == checkBean) {
                // New tasks are listed before submission, so a repeat request for the same URL
                // finds them through getDownloadInfoByList.
                mDownloadList.add(downloadBean);
                mThreadPoolManager.execute(new DownloadServiceInternalRunnable(this, downloadBean));
                return START_STICKY;
            }
            //存在list中的
            if (downloadBean.getState() == DownloadFileInfoBean.DOWNLOAD_STATE_DOWNLOAD_PAUSE) {
                checkBean.setState(DownloadFileInfoBean.DOWNLOAD_STATE_DOWNLOAD_PAUSE);
            } else if (checkBean.getState() != DownloadFileInfoBean.DOWNLOAD_STATE_DOWNLOADING
                    && checkBean.getState() != DownloadFileInfoBean.DOWNLOAD_STATE_DOWNLOAD_WAIT) {
                checkBean.setState(DownloadFileInfoBean.DOWNLOAD_STATE_DOWNLOAD_WAIT);
                mThreadPoolManager.execute(new DownloadServiceInternalRunnable(this, checkBean));
            }
            return START_STICKY;
        }
    }

    private void pauseAllTask() {
        synchronized (mDownloadList) {
            for (DownloadFileInfoBean b : mDownloadList) {
                b.setState(DownloadFileInfoBean.DOWNLOAD_STATE_DOWNLOAD_PAUSE);
            }
        }
    }
}
