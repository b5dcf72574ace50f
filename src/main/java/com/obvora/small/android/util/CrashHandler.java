/*
 * Installs itself as the default uncaught-exception handler on init and keeps whatever handler was
 * there before. On a crash it builds a text report of device, thread and stack trace, optionally
 * writes it to a file, passes it to the listener, then hands the exception to the previous
 * handler. The setters only store options, so they apply to any later crash whether called before
 * or after init.
 */
package com.obvora.small.android.util;

import android.content.Context;
import android.os.Build;

import java.io.File;
import java.io.FileWriter;
import java.io.PrintWriter;
import java.io.StringWriter;

/**
 * 未捕获异常处理：整理崩溃信息，可保存到文件，交给 OnCrashListener 处理后再交回系统默认处理
 */
public class CrashHandler implements Thread.UncaughtExceptionHandler {
    private static final CrashHandler instance = new CrashHandler();
    private Context mContext;
    private Thread.UncaughtExceptionHandler mDefaultHandler;
    private OnCrashListener mOnCrashListener;
    private boolean mCrashSave;
    private String mCrashSaveTargetFolder;

    public interface OnCrashListener {
        void onCrash(Context context, String errorMsg);
    }

    private CrashHandler() {
    }

    public static CrashHandler getInstance() {
        return instance;
    }

    public CrashHandler init(Context context) {
        // Prefers the application context so the handler does not hold on to an activity.
        mContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        // Guards repeated init: without it the previous handler would become this object and the
        // hand-off would call itself forever.
        if (Thread.getDefaultUncaughtExceptionHandler() != this) {
            mDefaultHandler = Thread.getDefaultUncaughtExceptionHandler();
            Thread.setDefaultUncaughtExceptionHandler(this);
        }
        return this;
    }

    public CrashHandler setOnCrashListener(OnCrashListener listener) {
        mOnCrashListener = listener;
        return this;
    }

    public CrashHandler setCrashSave(boolean crashSave) {
        mCrashSave = crashSave;
        return this;
    }

    public CrashHandler setCrashSaveTargetFolder(String folder) {
        mCrashSaveTargetFolder = folder;
        return this;
    }

    @Override
    public void uncaughtException(Thread thread, Throwable ex) {
        StringWriter sw = new StringWriter();
        PrintWriter pw = new PrintWriter(sw);
        pw.println("brand=" + Build.BRAND + " model=" + Build.MODEL + " sdk=" + Build.VERSION.SDK_INT);
        pw.println("thread=" + thread.getName());
        ex.printStackTrace(pw);
        pw.flush();
        String errorMsg = sw.toString();
        // Saving needs both the flag and a folder.
        if (mCrashSave && mCrashSaveTargetFolder != null) {
            save(errorMsg);
        }
        if (mOnCrashListener != null) {
            // A throwing listener is ignored so the previous handler still runs.
            try {
                mOnCrashListener.onCrash(mContext, errorMsg);
            } catch (Throwable ignored) {
            }
        }
        if (mDefaultHandler != null) {
            mDefaultHandler.uncaughtException(thread, ex);
        }
    }

    private void save(String errorMsg) {
        try {
            File dir = new File(mCrashSaveTargetFolder);
            // Writes only if the folder exists or could be created; every error is swallowed so
            // saving cannot disturb the crash path.
            if (dir.exists() || dir.mkdirs()) {
                // One file per crash, named by the current time in milliseconds.
                FileWriter writer = new FileWriter(new File(dir, "crash_" + System.currentTimeMillis() + ".txt"));
                writer.write(errorMsg);
                writer.close();
            }
        } catch (Exception ignored) {
        }
    }
}
