// Stand-in for Umeng analytics' MobclickAgent (it needs Umeng common, which fails JVM verification under Robolectric):
// sessions, page time and error reports are counted on the device, in SharedPreferences; nothing leaves the app.
package com.umeng.analytics;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.SystemClock;

import com.umeng.commonsdk.UMConfigure;

public class MobclickAgent {
    public enum EScenarioType { E_UM_NORMAL, E_UM_GAME }

    private static long resumedAt;

    public static void setScenarioType(Context context, EScenarioType type) { prefs(context).edit().putString("scenario", type.name()).apply(); }

    public static void onResume(Context context) {
        resumedAt = SystemClock.elapsedRealtime();
        SharedPreferences p = prefs(context);
        p.edit().putInt("resumes", p.getInt("resumes", 0) + 1).apply();
    }

    public static void onPause(Context context) {
        SharedPreferences p = prefs(context);
        if (resumedAt > 0) p.edit().putLong("duration_ms", p.getLong("duration_ms", 0) + SystemClock.elapsedRealtime() - resumedAt).apply();
        resumedAt = 0;
    }

    public static void reportError(Context context, String error) {
        SharedPreferences p = prefs(context);
        p.edit().putInt("errors", p.getInt("errors", 0) + 1).putString("last_error", error).apply();
        UMConfigure.log("error reported: " + error);
    }

    private static SharedPreferences prefs(Context context) {
        return context.getApplicationContext().getSharedPreferences("umeng_analytics", Context.MODE_PRIVATE);
    }
}
