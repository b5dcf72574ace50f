// Stand-in for jzy BannerView's RotateUpPageTransformer: pages tilt up to 15 degrees about their top edge as they move off centre.
package com.jzy.bannerview.transformer;

import android.support.v4.view.ViewPager;
import android.view.View;

public class RotateUpPageTransformer extends BasePageTransformer {
    public RotateUpPageTransformer(ViewPager.PageTransformer inner) {
        super(inner);
    }

    @Override
    protected void pageTransform(View page, float position) {
        page.setPivotX(page.getWidth() / 2f);
        page.setPivotY(0);
        page.setRotation(-15 * position);
    }
}
