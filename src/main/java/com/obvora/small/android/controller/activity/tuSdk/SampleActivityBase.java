/*
 * A sample entry that stores a target Activity class; showSample does nothing here.
 */
package com.obvora.small.android.controller.activity.tuSdk;

import android.app.Activity;

public class SampleActivityBase extends SampleBase
{
    /** 对应案例的Activity.class */
    public Class<?> activityClazz;

    public SampleActivityBase(SampleGroup.GroupType groupId, int titleResId)
    {
        // 初始化基本信息
        super(groupId, titleResId);
    }

    /**
     * Empty body, so activityClazz is not launched by this class.
     */
    @Override
    public void showSample(Activity activity)
    {
    }
}
