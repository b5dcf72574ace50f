/*
 * Callbacks of DownloadManager, each run on the main thread.
 */
package com.lib.http.download.single;

public interface IOnDownloadListener {

    void onDownloadSuccess(String filePath);

    void onDownloadProgress(long total, long finished, int percent);

    void onDownloadFailed(Throwable e);
}
