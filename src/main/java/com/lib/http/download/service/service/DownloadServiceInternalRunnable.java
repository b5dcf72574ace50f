/*
 * Downloads one file over HTTP or HTTPS on the calling thread into a "<name>_temp" file beside the
 * target, resumes from that file's length with a Range request, and copies it to the final name
 * once the body ends. Progress and each state change go through
 * DownloadServiceManager.sendBroadcase, which updates the shared download list and notifies the
 * receiver. A 301 or 302 reply stores the Location URL and cookies on the bean and reruns run, so
 * getConnection then targets the redirect. Reading stops early when the bean's state is no longer
 * downloading, and the temp file stays for a later resume.
 */
package com.lib.http.download.service.service;

import android.content.Context;

import com.lib.common.log.LogUtils;
import com.lib.http.download.service.bean.DownloadFileInfoBean;
import com.lib.utils.io.FileUtils;

import java.io.File;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.util.List;
import java.util.Map;

import javax.net.ssl.HttpsURLConnection;

class DownloadServiceInternalRunnable implements Runnable {

	private String TAG = "DownloadInternalRunnable";

	private Context mContext;
	private DownloadFileInfoBean mDownloadInfo = null;
	/**
	 * Bytes in the temp file so far: the resume offset plus the bytes written in this run. It
	 * feeds setNow and the progress percentage.
	 */
	private int mFinished = 0;

	public DownloadServiceInternalRunnable(Context context,
			DownloadFileInfoBean info) {
		mContext = context;
		mDownloadInfo = info;
		// The bean is registered with the data manager on construction, and redictReload registers
		// it again after the redirect fields change.
		DownloadServiceDataManager.getInstance().addTask(mDownloadInfo);
	}

	@Override
	public void run() {
		InputStream is = null;
		RandomAccessFile randomAccessFile = null;
		LogUtils.e(TAG,
				"=========开始下载文件："
						+ (isRedict(mDownloadInfo.getCode()) ? mDownloadInfo
								.getRedictUrl() : mDownloadInfo.getUrl()));
		try {
			mDownloadInfo.setState(DownloadFileInfoBean.DOWNLOAD_STATE_DOWNLOADING);
			DownloadServiceManager.sendBroadcase(mContext, mDownloadInfo);

			// This first request only probes the status. getCode returns 0 on failure, which is
			// not a redirect, so execution falls through.
			URLConnection conn = getConnection(mDownloadInfo);
			int code = getCode(conn);
			if (isRedict(code)) {
				redictReload(code, conn);
				return;
			}
			disconnect(conn);

			// getFileLength opens a separate request. It yields 0 on a redirect or an error, and
			// -1 when the server sends no length.
			mDownloadInfo.setLength(getFileLength());
			File file = new File(mDownloadInfo.getLocalFilePath(),
					mDownloadInfo.getLocalFileName() + "_temp");
			if (file.exists()) {
				mDownloadInfo.setStart(file.length());
			} else {
				mDownloadInfo.setStart(0);
			}

			// A temp file that is already as long as the known length needs no transfer, only the
			// copy to the final name. A length of 0 skips this shortcut.
			if (mDownloadInfo.getLength() != 0
					&& (mDownloadInfo.getStart() == mDownloadInfo.getLength())) {
				downloadFinish(file);
				DownloadServiceManager.sendBroadcase(mContext, mDownloadInfo);
				return;
			} else {
				long start = mDownloadInfo.getStart();
				conn = getConnection(mDownloadInfo);
				// Example: with 4096 bytes already in the temp file and a length of 10000, the
				// header sent is "bytes=4096-10000".
				conn.setRequestProperty("Range",
						"bytes=" + start + "-" + mDownloadInfo.getLength());

				// Mode "rwd" writes content synchronously to the device. Seeking to start appends
				// after the bytes from an earlier run.
				randomAccessFile = new RandomAccessFile(file, "rwd");
				randomAccessFile.seek(start);
				mFinished += mDownloadInfo.getStart();

				code = getCode(conn);
				if (code == HttpURLConnection.HTTP_PARTIAL
						|| code == HttpURLConnection.HTTP_OK) {
					// A 200 reply to a ranged request carries the whole body. The temp file is
					// emptied and counting restarts at zero so a second copy is not appended after
					// the old bytes.
					if (code == HttpURLConnection.HTTP_OK && start > 0) {
						randomAccessFile.setLength(0);
						randomAccessFile.seek(0);
						mFinished = 0;
					}
					is = conn.getInputStream();
					byte[] buffer = new byte[1024];
					int length = -1;
					long time = System.currentTimeMillis();
					// The loop stops at the end of the stream, or once the state is no longer
					// downloading, for example after a pause.
					while ((length = is.read(buffer)) != -1
							&& mDownloadInfo.getState() == DownloadFileInfoBean.DOWNLOAD_STATE_DOWNLOADING) {
						randomAccessFile.write(buffer, 0, length);
						mFinished += length;
						mDownloadInfo.setNow(mFinished);

						// Progress broadcasts are limited to at most one per 200 ms. For 2500 of
						// 10000 bytes the progress is 25.
						if (System.currentTimeMillis() - time > 200) {
							time = System.currentTimeMillis();
							int progress = mDownloadInfo.getLength() > 0 ? (int) (mFinished * 100.0f / mDownloadInfo
									.getLength()) : 0;
							mDownloadInfo.setProgress(progress);
							DownloadServiceManager.sendBroadcase(mContext,
									mDownloadInfo);
						}
					}

					// A final progress update is always sent, because the last chunks may have
					// arrived inside the 200 ms window.
					int progress = mDownloadInfo.getLength() > 0 ? (int) (mFinished * 100.0f / mDownloadInfo
							.getLength()) : 0;
					mDownloadInfo.setProgress(progress);

					DownloadServiceManager.sendBroadcase(mContext,
							mDownloadInfo);

					// A paused download keeps its temp file for resuming. Any other exit from the
					// loop is treated as finished.
					if (mDownloadInfo.getState() != DownloadFileInfoBean.DOWNLOAD_STATE_DOWNLOAD_PAUSE) {
						downloadFinish(file);
					}
				} else {
					mDownloadInfo.setState(DownloadFileInfoBean.DOWNLOAD_STATE_DOWNLOAD_FAIL);
				}
			}
		} catch (Exception e) {
			// Any exception, including a null connection returned by getConnection, marks the
			// download failed.
			mDownloadInfo.setState(DownloadFileInfoBean.DOWNLOAD_STATE_DOWNLOAD_FAIL);
			e.printStackTrace();
		} finally {
			try {
				// The resulting state is broadcast once more before the stream and the file are
				// released.
				DownloadServiceManager.sendBroadcase(mContext, mDownloadInfo);
				if (is != null) {
					is.close();
				}
				if (randomAccessFile != null) {
					randomAccessFile.close();
				}
				mContext = null;
			} catch (Exception e) {
				e.printStackTrace();
			}

		}

	}

	/**
	 * Keeps the redirect status, the Location URL and the cookies on the bean so that
	 * getConnection uses them, then restarts run on the same thread.
	 */
	private void redictReload(int code, URLConnection conn) {
		String redictUrl = conn.getHeaderField("Location");
		String cookie = getCookie(conn);
		disconnect(conn);

		mDownloadInfo.setCode(code);
		mDownloadInfo.setRedictUrl(redictUrl);
		mDownloadInfo.setCookie(cookie);

		DownloadServiceDataManager.getInstance().addTask(mDownloadInfo);
		LogUtils.e("========重新发起请求：code:" + code + " url:" + redictUrl);

		run();
	}

	/**
	 * 获取cookie
	 */
	private String getCookie(URLConnection uc) {
		// Example: the Set-Cookie values "a=1; Path=/" and "b=2" give "a=1; b=2".
		Map<String, List<String>> map = uc.getHeaderFields();
		String cookieval = "";
		for (final String key : map.keySet()) {
			// The null key holds the HTTP status line. The name=value parts of all Set-Cookie
			// values are joined with "; "; "" when none.
			if (key != null && key.equals("Set-Cookie")) {
				System.out.println("key=" + key + ",开始获取cookie");
				List<String> val = map.get(key);
				StringBuilder sb = new StringBuilder();
				for (String str : val) {
					if (sb.length() > 0) {
						sb.append("; ");
					}
					int end = str.indexOf(';');
					sb.append(end >= 0 ? str.substring(0, end) : str);
				}
				cookieval = sb.toString();
				return cookieval;
			}
		}
		return cookieval;
	}

	/**
	 * 文件下载完成
	 */
	private void downloadFinish(File file) {
		File finalFile = new File(mDownloadInfo.getLocalFilePath(),
				mDownloadInfo.getLocalFileName());

		// The temp file is copied, not renamed. A failed copy leaves the temp file in place and
		// reports failure.
		boolean isSuccess = FileUtils.copyFile(file.getAbsolutePath(),
				finalFile.getAbsolutePath());
		if (!isSuccess) {
			mDownloadInfo.setState(DownloadFileInfoBean.DOWNLOAD_STATE_DOWNLOAD_FAIL);
			DownloadServiceManager.sendBroadcase(mContext, mDownloadInfo);
			return;
		}

		if (file.exists()) {
			file.delete();
		}
		// Succeeds only when the final file matches the length read before downloading, or
		// when the server reported no length.
		if (finalFile.exists()
				&& (mDownloadInfo.getLength() < 0
						|| finalFile.length() == mDownloadInfo.getLength())) {
			mDownloadInfo.setState(DownloadFileInfoBean.DOWNLOAD_STATE_DOWNLOAD_COMPLETE);
		} else {
			mDownloadInfo.setState(DownloadFileInfoBean.DOWNLOAD_STATE_DOWNLOAD_FAIL);
		}
		DownloadServiceManager.sendBroadcase(mContext, mDownloadInfo);
	}

	/**
	 * 获取文件大小
	 */
	private long getFileLength() {

		long length = 0;
		try {
			URLConnection connection = getConnection(mDownloadInfo);
			if (!isRedict(getCode(connection))) {
				length = connection.getContentLength();
			}
			disconnect(connection);
		} catch (Exception e) {
			e.printStackTrace();
		}

		return length;
	}

	/**
	 * 获取返回码
	 */
	private int getCode(URLConnection connection) {
		try {
			// Both branches call the same HttpURLConnection method. Any exception, such as a
			// connect timeout, yields 0.
			return connection instanceof HttpsURLConnection ? ((HttpsURLConnection) connection)
					.getResponseCode()
					: ((HttpURLConnection) connection).getResponseCode();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return 0;
	}

	/**
	 * 获取HttpURLConnection，适配https
	 * 
	 * @return connection
	 */
	private URLConnection getConnection(DownloadFileInfoBean bean) {
		if (bean == null) {
			return null;
		}
		URLConnection conn = null;
		try {
			URL url;
			// A stored 301 or 302 code means redictReload has already run, so the saved redirect
			// URL and its cookies are used.
			if (isRedict(bean.getCode())) {
				url = new URL(bean.getRedictUrl());
			} else {
				url = new URL(bean.getUrl());
			}

			conn = url.openConnection();
			if ("https".equals(url.getProtocol())) {
				((HttpsURLConnection) conn).setRequestMethod("GET");
			} else {
				((HttpURLConnection) conn).setRequestMethod("GET");
			}

			if (isRedict(bean.getCode())) {
				// 有上次的访问记录，直接使用
				conn.setRequestProperty("Cookie", bean.getCookie());
			}
			// Only a connect timeout of 3000 ms is set here; no read timeout is set.
			conn.setConnectTimeout(3000);
			conn.setRequestProperty("Connection", "Keep-Alive");

		} catch (Exception e) {
			e.printStackTrace();
		}
		return conn;
	}

	private boolean isRedict(int code) {
		return code == 301 || code == 302;
	}

	private void disconnect(URLConnection conn) {
		// HttpsURLConnection extends HttpURLConnection, so both kinds are closed here.
		if (conn instanceof HttpURLConnection) {
			((HttpURLConnection) conn).disconnect();
		}
	}

}
