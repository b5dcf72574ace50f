/*
 * Subclass of the library's CircleImageView exposing the three view constructors, so it can be
 * inflated from XML with or without a default style attribute.
 */
package com.teltavel.user.center.main.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * 圆形头像 (hdodenhof's CircleImageView under the app's widget package).
 */
public class CircleImageView extends de.hdodenhof.circleimageview.CircleImageView {

    public CircleImageView(Context context) {
        super(context);
    }

    public CircleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CircleImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
