/*
 * Holds one download task: its URL, byte counters, download state, display data and app content,
 * and can be rebuilt from a stored database row. The same URL always maps to one local file, so
 * the download service and getAppState can both check that file to see if a download is finished.
 * Two beans count as the same task when their URLs match, which is what list lookups and removals
 * rely on. getAppState combines the installed-package check with that file check to pick one of
 * the APP_STATE values.
 */
package com.lib.http.download.service.bean;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.text.TextUtils;

import com.lib.common.host.HostHelper;
import com.lib.http.download.service.db.DBDownloadFileBean;
import com.lib.utils.device.PackageUtils;
import com.lib.utils.io.FileUtils;
import com.lib.utils.string.StringUtils;

import java.io.File;
import java.io.Serializable;

/**
 * 所有类型下载类
 */
public class DownloadFileInfoBean implements Serializable {
    //下载 waiting
    public static final int DOWNLOAD_STATE_DOWNLOAD_WAIT = 1;
    //下载中
    public static final int DOWNLOAD_STATE_DOWNLOADING = 2;
    //下载完成
    public static final int DOWNLOAD_STATE_DOWNLOAD_COMPLETE = 3;
    //下载失败
    public static final int DOWNLOAD_STATE_DOWNLOAD_FAIL = 4;
    //下载暂停
    public static final int DOWNLOAD_STATE_DOWNLOAD_PAUSE = 5;

    //安装相关
    //正常待下载
    public static final int APP_STATE_NORMAL = 0;
    //已下载未安装
    public static final int APP_STATE_DOWNLOAD_COMPLETE = 1;
    //已安装
    public static final int APP_STATE_INSTALLED = 2;
    //版本更新
    public static final int APP_STATE_UPDATE = 3;

    /**
     * Database row id; addTask overwrites it with the id returned when the row is saved, and
     * removeTask deletes by it.
     */
    private int id;
    private String url;
    private long length;
    private long start;
    private int now;
    //downloading waiting complete fail pause
    private int state = DOWNLOAD_STATE_DOWNLOAD_WAIT;
    /**
     * Not stored by either copy path: both the database constructor and sync leave progress
     * untouched, so a restored bean starts at 0.
     */
    private int progress = 0;
    private String title;
    private String appBeanContent = "";
    private String icon;

    private int code;
    private String redictUrl;
    private String cookie;


    public DownloadFileInfoBean(int id, String url) {
        this.id = id;
        this.url = url;
    }

    /**
     * Restores a task read from the database; every stored field is copied, and only the state is
     * adjusted (see the note below).
     */
    public DownloadFileInfoBean(DBDownloadFileBean db) {
        this.id = db.getId();
        this.url = db.getUrl();
        this.length = db.getLength();
        this.start = db.getStart();
        this.now = db.getNow();
        // 未完成的任务恢复后一律视为暂停
        this.state = db.getState() != DOWNLOAD_STATE_DOWNLOAD_COMPLETE ? DOWNLOAD_STATE_DOWNLOAD_PAUSE : db.getState();
        this.title = db.getTitle();
        this.icon = db.getIcon();
        this.appBeanContent = db.getAppBeanContent();
        this.code = db.getCode();
        this.redictUrl = db.getRedictUrl();
        this.cookie = db.getCookie();
    }

    public DownloadFileInfoBean(String url) {
        this.url = url;
    }

    public DownloadFileInfoBean(String url, String content) {
        this.url = url;
        this.appBeanContent = content;
    }

    /**
     * Copies every field of b into this bean except progress, so this instance keeps its own
     * progress value while taking b's state and counters.
     */
    public void sync(DownloadFileInfoBean b) {
        this.id = b.getId();
        this.url = b.getUrl();
        this.length = b.getLength();
        this.start = b.getStart();
        this.now = b.getNow();
        this.state = b.getState();
        this.title = b.getTitle();
        this.icon = b.getIcon();
        this.appBeanContent = b.getAppBeanContent();
        this.code = b.getCode();
        this.redictUrl = b.getRedictUrl();
        this.cookie = b.getCookie();
    }


    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public long getLength() {
        return length;
    }

    public void setLength(long length) {
        this.length = length;
    }

    public long getStart() {
        return start;
    }

    public void setStart(long start) {
        this.start = start;
    }

    public int getNow() {
        return now;
    }

    public void setNow(int now) {
        this.now = now;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    // 必须一个URL只对应本地的一个唯一的文件名字
    public String getLocalFileName() {
        // The whole URL is hashed and the suffix is kept, so an apk URL gives "<md5 of
        // URL>.apk". The same URL always gives the same name, which is how getAppState and
        // DownloadService find a finished file again.
        return StringUtils.md5(url) + "." + FileUtils.getFileSuffixFromUrl(url);
    }

    /**
     * Directory only; callers join it with getLocalFileName, or with that name plus "_temp" for an
     * unfinished file, to get the full path.
     */
    public String getLocalFilePath() {
        return FileUtils.getFileDirPath(HostHelper.getInstance().getAppContext());
    }

    public int getProgress() {
        return progress;
    }

    public void setProgress(int progress) {
        this.progress = progress;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    /**
     * Equality is by URL: a bean whose URL is non-null and equal matches, and a String equal to
     * this URL also matches. Anything else falls back to identity. List contains and remove use
     * this, so a fresh bean built from a URL finds the listed task.
     */
    @Override
    public boolean equals(Object o) {
        if (o != null && o instanceof DownloadFileInfoBean) {
            DownloadFileInfoBean b = (DownloadFileInfoBean) o;
            if (b.getUrl() != null && b.getUrl().equals(this.getUrl()))
                return true;
        } else if (o != null && o instanceof String) {
            return o.toString().equals(this.getUrl());
        }
        return super.equals(o);
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getAppBeanContent() {
        return appBeanContent;
    }

    public void setAppBeanContent(String appBeanContent) {
        this.appBeanContent = appBeanContent;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getRedictUrl() {
        return redictUrl;
    }

    public void setRedictUrl(String redictUrl) {
        this.redictUrl = redictUrl;
    }

    public String getCookie() {
        return cookie;
    }

    public void setCookie(String cookie) {
        this.cookie = cookie;
    }

    @Override
    public String toString() {
        return "DownloadFileInfoBean{" +
                "id=" + id +
                ", url='" + url + '\'' +
                ", length=" + length +
                ", start=" + start +
                ", now=" + now +
                ", state=" + state +
                ", progress=" + progress +
                ", title='" + title + '\'' +
                ", icon='" + icon + '\'' +
                ", code=" + code +
                ", redictUrl='" + redictUrl + '\'' +
                ", cookie='" + cookie + '\'' +
                ", appBeanContent='" + appBeanContent + '\'' +
                '}';
    }

    /**
     * Picks the app state in a fixed order. An empty command gives NORMAL. An installed package
     * whose versionCode is lower than the one asked for gives UPDATE, for example 5 installed and
     * 6 asked for. An equal or higher installed version gives INSTALLED. With nothing installed,
     * an existing file for this URL gives DOWNLOAD_COMPLETE, otherwise NORMAL.
     */
    public static int getAppState(Context context, String command, String url, int versionCode) {
        if (TextUtils.isEmpty(command)) {
            return APP_STATE_NORMAL;
        }
        // A bean is built from the URL only to reuse its directory and file-name rules for the
        // file check below.
        DownloadFileInfoBean downloadFileInfoBean = new DownloadFileInfoBean(url);
        PackageInfo pi = PackageUtils.getInstalledApkInfo(context, command);
        if (pi != null) {
            if (pi.versionCode < versionCode) {
                return APP_STATE_UPDATE;
            }
            return APP_STATE_INSTALLED;
        } else if (new File(downloadFileInfoBean.getLocalFilePath(), downloadFileInfoBean.getLocalFileName()).exists()) {
            return APP_STATE_DOWNLOAD_COMPLETE;
        } else {
            return APP_STATE_NORMAL;
        }
    }

}
