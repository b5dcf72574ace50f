// Stand-in for youth Banner 1.x (com.youth.banner): a ViewPager of the given items, filled by the caller's loader, with dots and auto play.
package com.youth.banner;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.loader.ImageLoaderInterface;

import java.util.ArrayList;
import java.util.List;

public class Banner extends FrameLayout {
    protected final ViewPager viewPager;
    protected final LinearLayout indicator;
    protected boolean infinite = true;
    private List<?> images = new ArrayList<>();
    private ImageLoaderInterface loader;
    private OnBannerListener listener;
    private int style = BannerConfig.CIRCLE_INDICATOR, delayTime = 2000;
    private boolean autoPlay = true, started;
    private final Runnable next = new Runnable() {
        @Override
        public void run() {
            PagerAdapter a = viewPager.getAdapter();
            if (a == null || images.size() < 2) return;
            int c = viewPager.getCurrentItem() + 1;
            viewPager.setCurrentItem(c >= a.getCount() ? 0 : c, c < a.getCount());
            postDelayed(this, delayTime);
        }
    };

    public Banner(Context context) {
        this(context, null);
    }

    public Banner(Context context, AttributeSet attrs) {
        super(context, attrs);
        viewPager = new ViewPager(context);
        addView(viewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        indicator = new LinearLayout(context);
        int pad = dp(8);
        indicator.setPadding(pad, pad, pad, pad);
        addView(indicator, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL));
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showDot(position);
            }
        });
    }

    private int dp(int dp) {
        return (int) (dp * getResources().getDisplayMetrics().density);
    }

    public Banner setImages(List<?> images) {
        this.images = images == null ? new ArrayList<>() : images;
        return this;
    }

    public List<?> getImages() {
        return images;
    }

    public Banner setBannerStyle(int style) {
        this.style = style;
        return this;
    }

    public Banner setPagerMargin(int margin) {
        viewPager.setPageMargin(margin);
        return this;
    }

    public Banner setOnBannerListener(OnBannerListener listener) {
        this.listener = listener;
        return this;
    }

    public Banner setImageLoader(ImageLoaderInterface loader) {
        this.loader = loader;
        return this;
    }

    public Banner isAutoPlay(boolean autoPlay) {
        this.autoPlay = autoPlay;
        schedule();
        return this;
    }

    /** Builds the pages and dots from the items and starts auto play. */
    public Banner start() {
        final int n = images.size();
        viewPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return infinite && n > 1 ? n * 200 : n;
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @SuppressWarnings("unchecked")
            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                final int real = position % n;
                View v = loader == null ? null : loader.createImageView(getContext());
                if (v == null) v = new View(getContext());
                container.addView(v);
                if (loader != null) loader.displayImage(getContext(), images.get(real), v);
                v.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        onItemClick(view, real);
                    }
                });
                return v;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
        indicator.removeAllViews();
        // Dots appear only for the circle style. Youth Banner also draws number and title
        // indicators for its other styles, but those styles show no indicator here.
        for (int i = 0; style == BannerConfig.CIRCLE_INDICATOR && n > 1 && i < n; i++) {
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(dp(8), dp(8));
            lp.setMargins(dp(4), 0, dp(4), 0);
            indicator.addView(new View(getContext()), lp);
        }
        viewPager.setCurrentItem(infinite && n > 1 ? n * 100 : 0, false);
        showDot(viewPager.getCurrentItem());
        started = true;
        schedule();
        return this;
    }

    protected void onItemClick(View view, int position) {
        if (listener != null) listener.OnBannerClick(position);
    }

    private void showDot(int position) {
        int count = indicator.getChildCount();
        for (int i = 0; i < count; i++) {
            GradientDrawable dot = new GradientDrawable();
            dot.setShape(GradientDrawable.OVAL);
            dot.setColor(i == position % count ? 0xffffffff : 0x80ffffff);
            indicator.getChildAt(i).setBackground(dot);
        }
    }

    private void schedule() {
        removeCallbacks(next);
        if (started && autoPlay) postDelayed(next, delayTime);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        int action = ev.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN) removeCallbacks(next);
        else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) schedule();
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        schedule();
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(next);
        super.onDetachedFromWindow();
    }
}
