/*
 * Subclass of the library's CircleImageView with only the code and XML constructors, so layouts
 * can use it from this package.
 */
package com.obvora.small.android.view.ui.circleimageview;

import android.content.Context;
import android.util.AttributeSet;

/**
 * 圆形头像（基于 hdodenhof CircleImageView）
 */
public class CircleImageView extends de.hdodenhof.circleimageview.CircleImageView {

    public CircleImageView(Context context) {
        super(context);
    }

    public CircleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
