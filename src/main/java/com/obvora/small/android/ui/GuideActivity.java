/*
 * Shows a three-page image walkthrough and then sends the user on. GuideAdapter supplies one
 * ImageView per drawable, and the page-scroll listener keeps the next button hidden, disabled and
 * without a click listener until the last page, fading it in during the swipe from the second
 * page. A click on it calls jump, which sets the setting_first_launcher preference to false, opens
 * the main screen when a token is stored or the login screen otherwise, and then finishes this
 * activity.
 */
package com.obvora.small.android.ui;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.obvora.small.android.R;
import com.obvora.small.android.ui.glogin.LoginActivity;
import com.obvora.small.android.ui.main.MainActivity;
import com.obvora.small.android.util.UserInfoManager;
import com.lib.baseui.ui.activity.BaseActivity;
import com.lib.baseui.util.StatusBarCompat;
import com.lib.utils.activity.ActivityUtils;
import com.lib.utils.preferences.PreferencesUtils;

public class GuideActivity extends BaseActivity {
    private ViewPager mViewPager;

    private ImageView mNextBtn;



    @Override
    public void onClickDispatch(View v) {
        switch (v.getId()) {
            case R.id.next_btn:
                jump();
                break;
            default:
                break;
        }
    }

    @Override
    protected void initTheme() {
        super.initTheme();
        StatusBarCompat.setStatusBarLightMode(this, false, true);
        StatusBarCompat.setStatusBarColorRes(this, R.color.transparent);
    }

    @Override
    public void initView() {
        mViewPager = findViewById(R.id.viewPager);
        mNextBtn = findViewById(R.id.next_btn);
    }

    @Override
    public void initListener() {
        // The scroll listener below removes this listener on pages 0 and 1 and restores it on page
        // 2.
        mNextBtn.setOnClickListener(this);
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageScrollStateChanged(int state) {
            }

            @Override
            public void onPageScrolled(int position, float v, int i1) {
                // ViewPager passes the left-hand page as position and the swipe offset toward the
                // next page as v, from 0 to 1; halfway from page 1 to page 2 gives position 1 and
                // v 0.5, a half-transparent button.
                switch (position) {
                    case 1:
                        mNextBtn.setAlpha(v);
                        // Enabled stays false here, as case 0 left it, so a partly faded button
                        // cannot be tapped; swiping back from page 2 also reports position 1 with
                        // a falling offset, fading it out again.
                        mNextBtn.setOnClickListener(null);
                        break;
                    case 2:
                        // Reached only once page 2 is the left-hand page, that is, when the last
                        // page is fully shown.
                        mNextBtn.setAlpha(1f);
                        mNextBtn.setEnabled(true);
                        mNextBtn.setOnClickListener(GuideActivity.this);
                        break;
                    case 0:
                        // Position stays 0 throughout a swipe between pages 0 and 1, so the button
                        // stays hidden for that whole swipe.
                        mNextBtn.setEnabled(false);
                        mNextBtn.setAlpha(0f);
                        mNextBtn.setOnClickListener(null);
                        break;
                    default:
                        break;
                }

            }

            @Override
            public void onPageSelected(int position) {

            }
        });
    }

    @Override
    public void init() {

    }

    @Override
    public void setViewsValue() {
        setSwipeBack(false);
        // The application context is enough here because the adapter only uses it to create
        // ImageViews.
        mViewPager.setAdapter(new GuideAdapter(getApplicationContext()));
    }

    private void jump() {

        // Written before routing, so the flag is stored even though this activity finishes right
        // after.
        PreferencesUtils.getInstance().putBoolean("setting_first_launcher", false);

        // TextUtils.isEmpty treats null and "" alike, so only a non-empty stored token leads to
        // the main screen.
        if (!TextUtils.isEmpty(UserInfoManager.getToken())) {
            ActivityUtils.launchActivity(getApplicationContext(), MainActivity.class);
        } else {
            ActivityUtils.launchActivity(mContext, LoginActivity.class);
        }

        // Finishing removes the guide from the back stack, so Back from the next screen does not
        // return here.
        finish();
    }

    @Override
    public int getContentViewRsId() {
        return R.layout.activity_guide;
    }

    /**
     * One page per entry in mImageId; each page is a plain ImageView created on demand and removed
     * when the pager drops it.
     */
    public class GuideAdapter extends PagerAdapter {

        /**
         * Array order is page order, and getCount follows its length, but the button logic in
         * onPageScrolled treats index 2 as the last page.
         */
        private int[] mImageId = new int[]{R.drawable.bg_guide_1, R.drawable.bg_guide_2, R.drawable.bg_guide_3};
        private Context mContext;

        public GuideAdapter(Context c) {
            mContext = c;
        }

        public int[] getImageId() {
            return mImageId;
        }

        @Override
        public int getCount() {
            return mImageId.length;
        }

        @Override
        public boolean isViewFromObject(View view, Object o) {
            // Holds because instantiateItem returns the ImageView itself as the page key.
            return view == o;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // The view is rebuilt by instantiateItem if the user scrolls back to this position.
            container.removeView((View) object);
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {

            ImageView iv = new ImageView(mContext);
            iv.setScaleType(ImageView.ScaleType.FIT_XY);
            // A position past the array leaves a blank ImageView instead of throwing.
            if (mImageId != null && position < mImageId.length)
                iv.setBackgroundResource(mImageId[position]);

            // PagerAdapter leaves adding the page to the container to the adapter; the same view
            // is returned as its key.
            container.addView(iv);
            return iv;
        }
    }
}
