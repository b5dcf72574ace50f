/*
 * Stores the application context when it exists, otherwise the context passed in.
 */
package com.obvora.small.android.library.util.picture;

import android.content.Context;

/**
 * 图片模块的资源上下文，由 Application 初始化
 */
public class Res {
    private static Context context;

    public static void init(Context c) {
        context = c.getApplicationContext() != null ? c.getApplicationContext() : c;
    }
}
