// Stand-in for jzy BannerView (com.jzy.bannerview): a banner of image addresses loaded with Glide, on the youth Banner stand-in.
package com.jzy.bannerview;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Interpolator;
import android.widget.ImageView;
import android.widget.Scroller;

import com.bumptech.glide.Glide;
import com.youth.banner.Banner;
import com.youth.banner.loader.ImageLoader;

import java.lang.reflect.Field;
import java.util.List;

public class BannerView extends Banner {
    public interface OnBannerItemClickListener {
        void onBannerItemClick(View view, int position);
    }

    private OnBannerItemClickListener itemClickListener;

    public BannerView(Context context) {
        this(context, null);
    }

    public BannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setImageLoader(new ImageLoader() {
            @Override
            public void displayImage(Context context, Object path, ImageView imageView) {
                Glide.with(context).load(path).into(imageView);
            }
        });
    }

    public void bindData(List list) {
        setImages(list);
        start();
    }

    public void setOnBannerItemClickListener(OnBannerItemClickListener listener) {
        itemClickListener = listener;
    }

    @Override
    protected void onItemClick(View view, int position) {
        if (itemClickListener != null) itemClickListener.onBannerItemClick(view, position);
    }

    public void setPageTransformer(ViewPager.PageTransformer transformer) {
        viewPager.setPageTransformer(true, transformer);
    }

    public void setIsAutoLoop(boolean autoLoop) {
        isAutoPlay(autoLoop);
    }

    public void setIsInfinite(boolean infinite) {
        this.infinite = infinite;
        start();
    }

    public void setPageMargin(int margin) {
        setPagerMargin(margin);
    }

    /** Lets the neighbouring pages show by this many pixels on each side. */
    public void setPagePadding(int padding) {
        viewPager.setPadding(padding, 0, padding, 0);
        viewPager.setClipToPadding(false);
    }

    /** How long, in ms, a page change takes: the pager's scroller is swapped for one with this duration. */
    public void setScrollerSpeed(final int duration) {
        try {
            Field f = ViewPager.class.getDeclaredField("mScroller");
            f.setAccessible(true);
            f.set(viewPager, new Scroller(getContext(), (Interpolator) null) {
                @Override
                public void startScroll(int startX, int startY, int dx, int dy, int ignored) {
                    super.startScroll(startX, startY, dx, dy, duration);
                }
            });
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    public void setDotVisibility(int visibility) {
        indicator.setVisibility(visibility);
    }
}
