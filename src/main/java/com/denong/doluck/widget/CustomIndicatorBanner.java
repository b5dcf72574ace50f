package com.denong.doluck.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.youth.banner.Banner;

/**
 * 首页轮播图: the youth Banner as the home screen's layout names it.
 */
public class CustomIndicatorBanner extends Banner {

    public CustomIndicatorBanner(Context context) {
        super(context);
    }

    public CustomIndicatorBanner(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
