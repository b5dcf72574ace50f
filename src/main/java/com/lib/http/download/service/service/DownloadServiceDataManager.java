/*
 * Single shared store for download tasks, reached through getInstance, keeping the database in
 * step with the service's in-memory list. init must be called before the other methods, since each
 * one uses the DAO it creates. initData loads the saved rows into the list, addTask saves a bean
 * and takes its row id, and removeTask deletes the row, the temp file and the list entry. Each of
 * the three runs under this instance's lock.
 */
package com.lib.http.download.service.service;

import android.content.Context;

import com.lib.http.download.service.bean.DownloadFileInfoBean;
import com.lib.http.download.service.db.DBDownloadFileBean;
import com.lib.http.download.service.db.DBDownloadFileDao;

import java.io.File;
import java.util.List;

/**
 * 数据管理类
 */

class DownloadServiceDataManager {
    private DBDownloadFileDao mDownloadDao = null;

    private DownloadServiceDataManager() {
    }

    /**
     * The holder class is loaded only when first used, so the instance is created lazily and
     * exactly once.
     */
    public static DownloadServiceDataManager getInstance() {
        return HOLDER.INSTANCE;
    }

    private static class HOLDER {
        private final static DownloadServiceDataManager INSTANCE = new DownloadServiceDataManager();
    }

    public void init(Context context) {
        mDownloadDao = new DBDownloadFileDao(context);
    }


    public void initData() {
        synchronized (this) {
            List<DBDownloadFileBean> beans = mDownloadDao.getAll();
            if (null == beans) {
                return;
            }
            DownloadServiceManager.initList(beans);
        }
    }

    public void addTask(DownloadFileInfoBean downloadFileInfoBean) {
        synchronized (this) {
            if (downloadFileInfoBean == null) return;
            // addOrUpdate returns the row id, which is written back so a later removeTask can
            // delete the row by id.
            int i = mDownloadDao.addOrUpdate(new DBDownloadFileBean(downloadFileInfoBean));
            downloadFileInfoBean.setId(i);
        }
    }

    /**
     * Removal steps run inside one try, so if an earlier step throws, the later ones are skipped
     * and the exception is only printed.
     */
    public void removeTask(DownloadFileInfoBean downloadFileInfoBean) {
        synchronized (this) {
            if (downloadFileInfoBean == null) return;
            try {
                mDownloadDao.deleteById(downloadFileInfoBean.getId());
                //删除临时文件
                File file = new File(downloadFileInfoBean.getLocalFilePath(), downloadFileInfoBean.getLocalFileName() + "_temp");
                if (file.exists()) {
                    file.delete();
                }
                //遍历list
                DownloadFileInfoBean b = DownloadServiceManager.getDownloadInfoByList(downloadFileInfoBean);
                DownloadServiceManager.getRealDownloadList().remove(b);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
