/*
 * Records uncaught exceptions to files under the app's private files directory and then passes
 * them on. init must run first, since it sets the directory and saves the handler it replaces.
 */
package com.lib.utils.crash;

import android.content.Context;
import android.util.Log;

import java.io.File;
import java.io.FileWriter;
import java.io.PrintWriter;

/**
 * 崩溃记录: an uncaught exception's stack trace is written to files/crash/crash-&lt;time&gt;.txt, then the
 * previous handler gets it.
 */
public class CrashHandler implements Thread.UncaughtExceptionHandler {

    private static final CrashHandler INSTANCE = new CrashHandler();
    private Thread.UncaughtExceptionHandler mDefaultHandler;
    private File mDir;

    private CrashHandler() {
    }

    public static CrashHandler getInstance() {
        return INSTANCE;
    }

    public void init(Context context) {
        mDir = new File(context.getFilesDir(), "crash");
        // Skipping when this handler is already installed keeps a second init from saving this
        // handler as its own predecessor, which would make uncaughtException call itself
        // endlessly.
        if (Thread.getDefaultUncaughtExceptionHandler() != this) {
            mDefaultHandler = Thread.getDefaultUncaughtExceptionHandler();
            Thread.setDefaultUncaughtExceptionHandler(this);
        }
    }

    @Override
    public void uncaughtException(Thread thread, Throwable throwable) {
        try {
            mDir.mkdirs();
            PrintWriter writer = new PrintWriter(new FileWriter(new File(mDir, "crash-" + System.currentTimeMillis() + ".txt")));
            writer.println("thread: " + thread.getName());
            throwable.printStackTrace(writer);
            writer.close();
        } catch (Exception e) {
            Log.e("CrashHandler", "cannot write the crash log", e);
        }
        // The saved handler runs even when writing the file failed, so the crash still reaches it.
        if (mDefaultHandler != null) {
            mDefaultHandler.uncaughtException(thread, throwable);
        }
    }
}
