// Stand-in for jzy BannerView's NonPageTransformer: leaves pages untransformed (undoes what another transformer set).
package com.jzy.bannerview.transformer;

import android.view.View;

public class NonPageTransformer extends BasePageTransformer {
    public NonPageTransformer() {
        super(null);
    }

    @Override
    protected void pageTransform(View page, float position) {
        page.setScaleX(1);
        page.setScaleY(1);
        page.setAlpha(1);
        page.setRotation(0);
        page.setRotationY(0);
    }
}
