/*
 * Helpers for starting activities from any Context. The overloads funnel down: a string or
 * Serializable payload goes into a Bundle under BEAN, the Bundle goes onto an explicit Intent, and
 * the Intent reaches launchActivity(Context, Intent). That method adds FLAG_ACTIVITY_NEW_TASK when
 * the context is not an Activity, because Android needs it to start an activity from outside an
 * activity context. launcherDemoActivity instead routes through a fixed pre-screen activity,
 * passing the target name, data, title and description as extras.
 */
package com.lib.utils.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import java.io.Serializable;

public class ActivityUtils {

    public static final String BEAN = "bean";

    public static void launchActivity(Context context, Intent intent) {
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    public static void launchActivity(Context context, Class<?> activityClass) {
        // The target activity then finds BEAN as an empty string rather than missing.
        launchActivity(context, activityClass, "");
    }

    public static void launchActivity(Context context, Class<?> activityClass, String json) {
        Bundle bundle = new Bundle();
        // Stored under BEAN, so the started activity must read it back with that same key.
        bundle.putString(BEAN, json);
        launchActivity(context, activityClass, bundle);
    }

    public static void launchActivity(Context context, Class<?> activityClass, Serializable serializable) {
        Bundle bundle = new Bundle();
        bundle.putSerializable(BEAN, serializable);
        launchActivity(context, activityClass, bundle);
    }

    public static void launchActivity(Context context, Class<?> activityClass, Bundle bundle) {
        // A null bundle is replaced so that putExtras always receives a real Bundle.
        if (bundle == null) {
            bundle = new Bundle();
        }

        Intent intent = new Intent();
        intent.setClass(context, activityClass);
        intent.putExtras(bundle);
        launchActivity(context, intent);
    }

    /**
     * Starts activityClass for a result; the result is delivered to the
     * calling activity's onActivityResult with the given requestCode.
     */
    public static void launchActivityForResult(Activity activity, Class<?> activityClass, int requestCode, Bundle bundle) {
        if (bundle == null) {
            bundle = new Bundle();
        }
        Intent intent = new Intent();
        intent.setClass(activity, activityClass);
        intent.putExtras(bundle);
        if (!(activity instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        //传递一个用于确认返回哪一个Activity的requestCode
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * 统一跳转demo,内部已判断context为空
     * @param context
     * @param activityName  要跳转的Activity的类名
     * @param title
     * @param desc
     */
    public static void launcherDemoActivity(Context context, String activityName, String title, String desc) {
        // Delegates with empty data, leaving the extras otherwise the same.
        launcherDemoActivity(context, activityName, "", title, desc);
    }

    public static void launcherDemoActivity(Context context, String activityName, String data, String title, String desc) {

        // A null context makes the call a silent no-op.
        if (context == null)
            return;

        Intent intent = new Intent();

        // PreActivity forwards to the activity named by extra_next_activity_name
        intent.setClassName(context.getPackageName(), "com.denong.doluck.ui.pre.PreActivity");
        intent.putExtra("extra_next_activity_name", activityName);
        intent.putExtra("extra_next_activity_data", data);
        intent.putExtra("extra_title", title);
        intent.putExtra("extra_desc", desc);
        // Added unconditionally, so the launch also works from an application or service context.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);

    }


}
