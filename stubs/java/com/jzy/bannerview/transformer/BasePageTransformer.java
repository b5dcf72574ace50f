// Stand-in for jzy BannerView's base transformer: runs the wrapped transformer first, then its own effect on positions in [-1, 1].
package com.jzy.bannerview.transformer;

import android.support.v4.view.ViewPager;
import android.view.View;

public abstract class BasePageTransformer implements ViewPager.PageTransformer {
    private final ViewPager.PageTransformer inner;

    protected BasePageTransformer(ViewPager.PageTransformer inner) {
        this.inner = inner;
    }

    @Override
    public void transformPage(View page, float position) {
        if (inner != null) inner.transformPage(page, position);
        pageTransform(page, Math.max(-1, Math.min(1, position)));
    }

    protected abstract void pageTransform(View page, float position);
}
