/*
 * Holds a download task as a flat record that DBBaseDao stores as one table row. The copy
 * constructor takes every value from a DownloadFileInfoBean, and the getters read them back.
 * DBBaseDao builds beans from rows through the no-argument constructor.
 */
package com.lib.http.download.service.db;

import com.lib.http.download.service.bean.DownloadFileInfoBean;

/**
 * A stored download task: one column per field (see com.lib.db.DatabaseHelper), the fields of DownloadFileInfoBean.
 */
public class DBDownloadFileBean {

    /**
     * Row key for addOrUpdate: 0 or less inserts a new row, and above 0 replaces the row with this
     * id.
     */
    private int id;
    private String url;
    private long length;
    private long start;
    private int now;
    private int state;
    private String title;
    private String icon;
    private String appBeanContent;
    private int code;
    private String redictUrl;
    private String cookie;

    /**
     * Used by DBBaseDao.getByParams, which creates an empty bean and then sets each column into
     * its field.
     */
    public DBDownloadFileBean() {
    }

    public DBDownloadFileBean(DownloadFileInfoBean b) {
        id = b.getId();
        url = b.getUrl();
        length = b.getLength();
        start = b.getStart();
        now = b.getNow();
        state = b.getState();
        title = b.getTitle();
        icon = b.getIcon();
        appBeanContent = b.getAppBeanContent();
        code = b.getCode();
        redictUrl = b.getRedictUrl();
        cookie = b.getCookie();
    }

    public int getId() {
        return id;
    }

    public String getUrl() {
        return url;
    }

    public long getLength() {
        return length;
    }

    public long getStart() {
        return start;
    }

    public int getNow() {
        return now;
    }

    public int getState() {
        return state;
    }

    public String getTitle() {
        return title;
    }

    public String getIcon() {
        return icon;
    }

    public String getAppBeanContent() {
        return appBeanContent;
    }

    public int getCode() {
        return code;
    }

    public String getRedictUrl() {
        return redictUrl;
    }

    public String getCookie() {
        return cookie;
    }
}
