/*
 * Builds a filled rectangular background with 6dp rounded corners in the given color. Each call
 * returns a new GradientDrawable, so changing one does not touch drawables from other calls.
 */
package com.obvora.small.android.widget;

import android.graphics.drawable.GradientDrawable;

import com.blankj.utilcode.util.SizeUtils;

public class DrawableUtils {

    public static GradientDrawable getGradientDrawable(int color) {
        GradientDrawable gradientDrawable = new GradientDrawable();
        gradientDrawable.setShape(GradientDrawable.RECTANGLE);
        gradientDrawable.setCornerRadius(SizeUtils.dp2px(6));
        gradientDrawable.setColor(color);
        return gradientDrawable;
    }
}
