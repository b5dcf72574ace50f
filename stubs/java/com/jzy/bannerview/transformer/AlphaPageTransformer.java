// Stand-in for jzy BannerView's AlphaPageTransformer: pages fade towards 50% as they move off centre.
package com.jzy.bannerview.transformer;

import android.view.View;

public class AlphaPageTransformer extends BasePageTransformer {
    public AlphaPageTransformer() {
        super(null);
    }

    @Override
    protected void pageTransform(View page, float position) {
        page.setAlpha(1 - 0.5f * Math.abs(position));
    }
}
