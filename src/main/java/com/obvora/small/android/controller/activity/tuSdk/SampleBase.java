/*
 * Abstract sample entry holding a group type, a title string resource id and a component helper;
 * subclasses define how showSample presents it.
 */
package com.obvora.small.android.controller.activity.tuSdk;

import android.app.Activity;

import org.lasque.tusdk.modules.components.TuSdkHelperComponent;

public abstract class SampleBase
{
    /** 对应的组ID */
    public SampleGroup.GroupType groupId;
    /** 标题 */
    public int titleResId;
    /** 组件管理 */
    public TuSdkHelperComponent componentHelper;

    /**
     * 初始化案例名称
     */
    public SampleBase(SampleGroup.GroupType groupId, int titleResId)
    {
        this.groupId = groupId;
        this.titleResId = titleResId;
    }

    /**
     * Each concrete sample decides how to present itself using the given Activity.
     */
    public abstract void showSample(Activity activity);
}
