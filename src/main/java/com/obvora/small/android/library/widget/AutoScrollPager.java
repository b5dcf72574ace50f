/*
 * Auto-rotating banner made of a ViewPager that fills the frame and a PagerIndicator pinned at the
 * bottom centre. setData fills mDatas, installs an adapter that asks the subclass's getItemView
 * for each page, and sizes the indicator; selecting a page moves the indicator. autoSlideStart
 * posts mSlide on a main-thread handler, which turns one page each INTERVAL and reposts itself
 * until autoSlideStop or detachment removes it.
 */
package com.obvora.small.android.library.widget;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 自动轮播：内含 ViewPager 与底部的 PagerIndicator，子类由 getItemView 给出每页的 View
 */
public abstract class AutoScrollPager<T> extends FrameLayout {
    private static final long INTERVAL = 3000;
    private final ViewPager mPager;
    private final PagerIndicator mIndicator;
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final List<T> mDatas = new ArrayList<>();
    /**
     * Guards autoSlideStart so that mSlide is posted only once; a second post would make pages
     * turn twice per interval.
     */
    private boolean mSliding;

    private final Runnable mSlide = new Runnable() {
        @Override
        public void run() {
            if (mDatas.size() > 1) {
                // Wraps from the last page to the first: with 3 rows at index 2, (2 + 1) % 3 gives
                // 0.
                mPager.setCurrentItem((mPager.getCurrentItem() + 1) % mDatas.size());
            }
            // It reposts even with one row or none, so the loop runs until autoSlideStop removes
            // it.
            mHandler.postDelayed(this, INTERVAL);
        }
    };

    public AutoScrollPager(Context context) {
        this(context, null);
    }

    public AutoScrollPager(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AutoScrollPager(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mPager = new ViewPager(context);
        addView(mPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        mIndicator = new PagerIndicator(context);
        LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        // Converts 8dp to pixels; at density 3 the indicator sits 24 pixels above the bottom edge.
        lp.bottomMargin = (int) (8 * getResources().getDisplayMetrics().density);
        addView(mIndicator, lp);
        mPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                mIndicator.setCurPoint(position);
            }
        });
    }

    protected abstract View getItemView(T data);

    public void setData(List<T> datas) {
        mDatas.clear();
        if (datas != null) {
            mDatas.addAll(datas);
        }
        // A new adapter on each call makes the pager rebuild every page from the new rows.
        mPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return mDatas.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                // This runs each time a page is created, so getItemView must return a View with no
                // parent, or addView throws.
                View view = getItemView(mDatas.get(position));
                container.addView(view);
                return view;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
        mIndicator.setAllPoints(mDatas.size());
    }

    public void setOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
        // Adds the listener rather than replacing, so the indicator's own listener keeps working.
        mPager.addOnPageChangeListener(listener);
    }

    public void autoSlideStart() {
        if (!mSliding) {
            mSliding = true;
            mHandler.postDelayed(mSlide, INTERVAL);
        }
    }

    public void autoSlideStop() {
        mSliding = false;
        mHandler.removeCallbacks(mSlide);
    }

    @Override
    protected void onDetachedFromWindow() {
        // Removes pending posts so the handler stops turning pages of a detached view.
        autoSlideStop();
        super.onDetachedFromWindow();
    }
}
