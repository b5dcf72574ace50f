/*
 * A process-wide watchdog. start is synchronized and launches at most one daemon thread, so later
 * calls are ignored, even when they pass another listener. The flag is volatile because the main
 * thread writes it and the watchdog thread reads it. onAppAnr runs on the watchdog thread, not the
 * main thread, and can fire on every cycle while the block lasts.
 */
package com.lib.utils.crash;

import android.os.Handler;
import android.os.Looper;

/**
 * ANR 监测: a watchdog thread posts a tick to the main thread every TIMEOUT_MS; when the tick has not run
 * by the next check, the listener gets the main thread's stack.
 */
public class ANRChecker {

    private static final long TIMEOUT_MS = 5000;
    private static final ANRChecker INSTANCE = new ANRChecker();
    private volatile boolean mTicked;
    private Thread mThread;

    public interface ANRListener {
        void onAppAnr(String stack);
    }

    public static ANRChecker getIns() {
        return INSTANCE;
    }

    public synchronized void start(final ANRListener listener) {
        if (mThread != null) {
            return;
        }
        final Handler main = new Handler(Looper.getMainLooper());
        final Runnable tick = new Runnable() {
            @Override
            public void run() {
                mTicked = true;
            }
        };
        mThread = new Thread("ANRChecker") {
            @Override
            public void run() {
                while (!isInterrupted()) {
                    // The flag is reset before posting, so a true value on waking can only come
                    // from a tick posted in this or an earlier cycle that has now run.
                    mTicked = false;
                    main.post(tick);
                    try {
                        Thread.sleep(TIMEOUT_MS);
                    } catch (InterruptedException e) {
                        return;
                    }
                    // For example, a main thread blocked from 0 s to 12 s misses the checks at 5 s
                    // and 10 s and is reported twice. The tick posted at 10 s then runs, so the
                    // check at 15 s passes.
                    if (!mTicked) {
                        StringBuilder stack = new StringBuilder("main thread blocked:");
                        for (StackTraceElement e : Looper.getMainLooper().getThread().getStackTrace()) {
                            stack.append("\n\tat ").append(e);
                        }
                        listener.onAppAnr(stack.toString());
                    }
                }
            }
        };
        mThread.setDaemon(true);
        mThread.start();
    }
}
