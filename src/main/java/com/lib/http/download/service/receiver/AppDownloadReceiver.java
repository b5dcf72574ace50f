/*
 * Receives download update broadcasts, reads the task bean from the intent's EXTRA_BEAN extra, and
 * passes it to every registered observer. Observers sit in one static list shared by all receiver
 * instances, so registering once covers every broadcast.
 */
package com.lib.http.download.service.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.lib.common.log.LogUtils;
import com.lib.http.download.service.bean.DownloadFileInfoBean;
import com.lib.http.download.service.service.DownloadService;

import java.util.ArrayList;
import java.util.List;

public class AppDownloadReceiver extends BroadcastReceiver {

    public interface AppDownloadObserver {
        public void update(DownloadFileInfoBean bean);
    }

    /**
     * Static, so registrations outlive any single receiver instance and last until unregistered.
     */
    private static List<AppDownloadObserver> sAppDownloadObserver = new ArrayList<>();

    @Override
    public void onReceive(Context context, Intent intent) {
        DownloadFileInfoBean downloadFileInfoBean = (DownloadFileInfoBean) intent.getExtras().getSerializable(DownloadService.EXTRA_BEAN);
        // The log line is written before the null check, so a broadcast without a bean still logs
        // a failure message.
        LogUtils.e(null == downloadFileInfoBean ? "获取下载信息失败" : downloadFileInfoBean.toString());
        if (null == downloadFileInfoBean) {
            return;
        }
        for (AppDownloadObserver obj : sAppDownloadObserver) {
            obj.update(downloadFileInfoBean);
        }
    }

    /**
     * Null is ignored, and an observer already in the list, by its equals, is not added again, so
     * each observer is notified once per broadcast.
     */
    public static void registerAppDownloadObserver(AppDownloadObserver appDownloadObserver) {
        if (appDownloadObserver == null) {
            return;
        }
        if (sAppDownloadObserver.contains(appDownloadObserver)) {
            return;
        }
        sAppDownloadObserver.add(appDownloadObserver);
    }

    public static void unregisterAppDownloadObserver(AppDownloadObserver appDownloadObserver) {
        if (appDownloadObserver == null) {
            return;
        }
        sAppDownloadObserver.remove(appDownloadObserver);
    }
}
