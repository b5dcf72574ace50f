/*
 * Static entry point for the download service. Start, pause and pause-all requests reach
 * DownloadService as startService intents, which carry either the bean with its new state already
 * set or a pause-all status. The shared list DownloadService.mDownloadList is guarded by locking
 * on the list itself. sendBroadcase, called by the download runnable, copies a bean's fields into
 * the list entry with the same URL and then sends an explicit broadcast to AppDownloadReceiver.
 */
package com.lib.http.download.service.service;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.lib.db.DatabaseHelper;
import com.lib.http.download.service.bean.DownloadFileInfoBean;
import com.lib.http.download.service.db.DBDownloadFileBean;
import com.lib.http.download.service.receiver.AppDownloadReceiver;
import com.lib.utils.io.CopyUtils;

import java.util.List;

/**
 * 文件下载管理器，首先需要调用init方法，进行初始化
 */
public class DownloadServiceManager {

	public static void init(Context context) {
		// Registers the download table class with the database helper. The class Javadoc requires
		// this call before any other.
		DatabaseHelper.getHelper(context).addBean(DBDownloadFileBean.class);
	}

	public static void startDownload(Context context, DownloadFileInfoBean bean) {
		if (context == null || bean == null) {
			return;
		}
		// The wait state here and the pause state in pauseDownload both reach DownloadService
		// through the same EXTRA_BEAN extra.
		bean.setState(DownloadFileInfoBean.DOWNLOAD_STATE_DOWNLOAD_WAIT);
		startDownloadWithState(context, bean);
	}

	public static void pauseDownload(Context context, DownloadFileInfoBean bean) {
		if (context == null || bean == null) {
			return;
		}
		bean.setState(DownloadFileInfoBean.DOWNLOAD_STATE_DOWNLOAD_PAUSE);
		startDownloadWithState(context, bean);
	}

	public static void pauseAllDownload(Context context) {

		Intent intent = new Intent(context, DownloadService.class);
		Bundle bundle = new Bundle();
		// No bean is sent. The status extra alone asks the service to pause every task.
		bundle.putSerializable(DownloadService.EXTRA_STATUS, DownloadService.DOWNLOAD_STATUS_DOWNLOAD_PAUSE_ALL);
		intent.putExtras(bundle);
		context.startService(intent);

	}

	private static void startDownloadWithState(Context context,
			DownloadFileInfoBean bean) {
		if (context == null || bean == null) {
			return;
		}
		Intent intent = new Intent(context, DownloadService.class);
		Bundle bundle = new Bundle();
		bundle.putSerializable(DownloadService.EXTRA_BEAN, bean);
		intent.putExtras(bundle);
		context.startService(intent);

	}

	/**
	 * 获取下载列表
	 */
	public static List<DownloadFileInfoBean> getDownloadList() {
		synchronized (DownloadService.mDownloadList) {
			// Callers get the result of CopyUtils.deepCopyList, made under the list lock.
			// getRealDownloadList, by contrast, hands out the live list for use inside the
			// package.
			return CopyUtils.deepCopyList(DownloadService.mDownloadList);
		}
	}

	/**
	 * 真实的downloadlist
	 */
	static List<DownloadFileInfoBean> getRealDownloadList() {
		// Callers must synchronize on the returned list while iterating it, as
		// getDownloadInfoByList does.
		return DownloadService.mDownloadList;
	}

	static void initList(List<DBDownloadFileBean> list) {
		synchronized (DownloadService.mDownloadList) {
			// A null list adds nothing. Entries are appended, so calling this twice with the same
			// rows duplicates them.
			if (list == null) {
				return;
			}
			for (DBDownloadFileBean dbBean : list) {
				DownloadService.mDownloadList
						.add(new DownloadFileInfoBean(dbBean));
			}
		}
	}

	/**
	 * 状态发送变化，与相应的工具类同步数据 发送广播给下载所有界面
	 */
	static void sendBroadcase(Context context, DownloadFileInfoBean bean) {

		if (bean == null) {
			return;
		}

		// The matching list entry is synced first. A bean whose URL is not in the list is only
		// broadcast.
		syncDownloadFileInfoBean(bean);

		// 再发送广播给界面
		Intent intent = new Intent();
		intent.setAction(DownloadService.DOWNLOAD_UPDATE_ACTION);
		Bundle bundle = new Bundle();
		bundle.putSerializable(DownloadService.EXTRA_BEAN, bean);
		intent.putExtras(bundle);
		// The explicit component limits delivery to AppDownloadReceiver inside this app's package.
		intent.setComponent(new ComponentName(context.getPackageName(),
				AppDownloadReceiver.class.getName()));
		context.sendBroadcast(intent);

	}

	/**
	 * 同步到downloadList
	 */
	public static void syncDownloadFileInfoBean(DownloadFileInfoBean bean) {
		DownloadFileInfoBean info = getDownloadInfoByList(bean);
		if (info != null) {
			info.sync(bean);
		}
	}

	/**
	 * 从需要更新的bean中获取downloaList中的bean
	 */
	static DownloadFileInfoBean getDownloadInfoByList(DownloadFileInfoBean bean) {
		if (bean == null) {
			return null;
		}

		List<DownloadFileInfoBean> downloadList = getRealDownloadList();
		synchronized (downloadList) {
			for (DownloadFileInfoBean info : downloadList) {
				// Matching is by URL only. The first entry with an equal URL wins, and entries
				// with a null URL never match.
				if (info.getUrl() != null && info.getUrl().equals(bean.getUrl())) {
					return info;
				}
			}
		}
		return null;
	}

}
