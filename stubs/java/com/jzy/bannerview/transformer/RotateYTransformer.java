// Stand-in for jzy BannerView's RotateYTransformer: pages turn up to 45 degrees about the vertical axis as they move off centre.
package com.jzy.bannerview.transformer;

import android.support.v4.view.ViewPager;
import android.view.View;

public class RotateYTransformer extends BasePageTransformer {
    public RotateYTransformer(ViewPager.PageTransformer inner) {
        super(inner);
    }

    @Override
    protected void pageTransform(View page, float position) {
        page.setPivotX(position < 0 ? page.getWidth() : 0);
        page.setPivotY(page.getHeight() / 2f);
        page.setRotationY(45 * position);
    }
}
