/*
 * Frame layout that, after the static disableClick is called, keeps touches from reaching its
 * children for about one second. The flag and timestamp are static, so one call affects every
 * instance.
 */
package com.obvora.small.android.library.view;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.widget.FrameLayout;

/**
 * Describe:自定义的FrameLayout, 用于中断点击事件
 *
 */
public class InterceptTouchFrameLayout extends FrameLayout {
    private static long lastDisableTime;
    private static boolean frameClickable = true;
    private static final String TAG = "InterceptTouchFrameLayout";

    public InterceptTouchFrameLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public InterceptTouchFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public InterceptTouchFrameLayout(Context context) {
        super(context);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Starting at true means that while disabled every event is intercepted and handled by
        // this layout instead of its children.
        boolean isIntercept = true;
        if (!frameClickable) {
            // Re-enabling is checked lazily on the next touch: after a disable at t, a touch at
            // t+1200 ms passes through and one at t+800 ms does not.
            if (System.currentTimeMillis() - lastDisableTime > 1000) {
                frameClickable = true;
            }
        }

        if (frameClickable) {
            isIntercept = super.onInterceptTouchEvent(ev);
        }

        return isIntercept;
    }

    public static void disableClick() {
        Log.d(TAG, "disableClick");
        lastDisableTime = System.currentTimeMillis();
        frameClickable = false;
    }
}
