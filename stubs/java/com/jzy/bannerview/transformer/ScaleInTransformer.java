// Stand-in for jzy BannerView's ScaleInTransformer: pages shrink towards 85% as they move off centre.
package com.jzy.bannerview.transformer;

import android.support.v4.view.ViewPager;
import android.view.View;

public class ScaleInTransformer extends BasePageTransformer {
    public ScaleInTransformer() {
        super(null);
    }

    public ScaleInTransformer(ViewPager.PageTransformer inner) {
        super(inner);
    }

    @Override
    protected void pageTransform(View page, float position) {
        float scale = 1 - 0.15f * Math.abs(position);
        page.setPivotX(page.getWidth() / 2f);
        page.setPivotY(page.getHeight() / 2f);
        page.setScaleX(scale);
        page.setScaleY(scale);
    }
}
