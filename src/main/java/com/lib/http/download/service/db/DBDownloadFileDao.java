/*
 * Database access for stored download tasks, built on the shared base DAO and tied to the
 * DBDownloadFileBean table; getAll loads every row for restoring the list.
 */
package com.lib.http.download.service.db;

import android.content.Context;

import com.lib.db.dao.DBBaseDao;

import java.util.List;

public class DBDownloadFileDao extends DBBaseDao<DBDownloadFileBean> {
    /**
     * One hour in milliseconds: 60 * 60 * 1000 = 3,600,000.
     */
    public final static long CACHE_DATE_HOUR = 60 * 60 * 1000;

    public DBDownloadFileDao(Context context) {
        super(context, new DBDownloadFileBean());
    }

    /**
     * Returns null when the query throws, after printing the stack trace; initData treats null as
     * nothing to restore.
     */
    public List<DBDownloadFileBean> getAll() {
        try {
            return getByParams(null, "", true);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
}
