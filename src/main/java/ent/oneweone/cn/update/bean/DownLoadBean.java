/*
 * Describes one download: its source URL, final and temporary file paths, and progress. It also
 * serves as the request object, whose URL path is the download URL itself. The constructor builds
 * both file paths from the target directory.
 */
package ent.oneweone.cn.update.bean;

import android.text.TextUtils;
import android.util.Log;

import com.lib.http.bean.BaseReq;

import java.io.Serializable;

public class DownLoadBean extends BaseReq implements Serializable {
    private static final long serialVersionUID = 1L;

    public String id;
    public String appName;
    public String url;
    public String path;
    public String tempPath;
    public boolean done = false;
    public int appSize;
    public int currentSize;
    public String status;//文件下载状态
    public String error;//文件下载错误信息


    public String getId() {
        // A null or empty id is replaced with "0" and stored, so later reads also see "0".
        if (TextUtils.isEmpty(id)) {
            id = "0";
        }
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getCurrentSize() {
        return currentSize;
    }

    /**
     * Synchronized setter for progress written while a download runs.
     */
    public synchronized void setCurrentSize(int currentSize) {
        this.currentSize = currentSize;
    }

    public DownLoadBean() {
    }

    public DownLoadBean(String id, String appName, String url, int appSize, int currentSize, String downloadDir) {
        this.id = id;
        this.appName = appName;
        this.url = url;
        this.appSize = appSize;
        this.currentSize = currentSize;
        // downloadDir is joined without adding a separator, so it must end with one. For example,
        // dir "/d/" and "App.apk" give path "/d/App.apk" and tempPath "/d/App.tmp".
        this.path = downloadDir + appName;
        this.tempPath = downloadDir + appName.replace(".apk", "")+ ".tmp";
    }

    public String getPath() {
        return path;
    }

    public String getTempPath() {
        return tempPath;
    }

    @Override
    public String getUrlPath() {
        Log.e("down", "下载路径:" + url);
        // Joining with "" returns the text "null" rather than null when url is unset.
        return "" + url;
    }
}
