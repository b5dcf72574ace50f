/*
 * Keeps a process-wide, synchronized stack of activities. Each new one is pushed after finishing
 * ones are pruned, the top is the latest pushed, and AppExit finishes all of them before ending
 * the process.
 */
package com.obvora.small.android.util;

import android.app.Activity;
import android.content.Context;

import java.util.Stack;

/**
 * Activity 栈管理，用于退出应用
 */
public class AppManager {
    private static final AppManager instance = new AppManager();
    private final Stack<Activity> activityStack = new Stack<Activity>();

    private AppManager() {
    }

    public static AppManager getAppManager() {
        return instance;
    }

    /**
     * 入栈，同时清掉已结束的 Activity
     */
    public synchronized void addActivity(Activity activity) {
        // Walks from the top down so removals do not shift the indices still to be visited.
        for (int i = activityStack.size() - 1; i >= 0; i--) {
            if (activityStack.get(i).isFinishing()) {
                activityStack.remove(i);
            }
        }
        activityStack.add(activity);
    }

    /**
     * 栈顶（最后加入）的 Activity，没有时为 null
     */
    public synchronized Activity currentActivity() {
        // Pruning happens only on add, so the returned activity may already be finishing.
        return activityStack.isEmpty() ? null : activityStack.lastElement();
    }

    public synchronized void finishAllActivity() {
        for (Activity activity : activityStack) {
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
        // Clears after the loop rather than removing inside it, which would break the iteration.
        activityStack.clear();
    }

    /**
     * 退出应用：结束全部 Activity 并结束进程
     */
    public void AppExit(Context context) {
        finishAllActivity();
        // Runs after finishAllActivity, so the stack is already empty when the process ends.
        android.os.Process.killProcess(android.os.Process.myPid());
    }
}
