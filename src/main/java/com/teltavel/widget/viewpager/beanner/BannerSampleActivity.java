/*
 * Demo screen that gives each banner view inside one container a different mix of page transformer
 * and options. The constructor fills a shared image list, initView looks up the container, and
 * setViewsValue walks the container's children in order, handing each one to setBannerView with
 * its index. mContainer is set in initView and read in setViewsValue, so initView has to run
 * first.
 */
package com.teltavel.widget.viewpager.beanner;

import android.support.annotation.NonNull;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.jzy.bannerview.BannerView;
import com.jzy.bannerview.transformer.AlphaPageTransformer;
import com.jzy.bannerview.transformer.NonPageTransformer;
import com.jzy.bannerview.transformer.RotateUpPageTransformer;
import com.jzy.bannerview.transformer.RotateYTransformer;
import com.jzy.bannerview.transformer.ScaleInTransformer;
import com.lib.baseui.ui.activity.BaseActivity;
import com.teltavel.widget.R;

import java.util.ArrayList;
import java.util.List;

public class BannerSampleActivity extends BaseActivity {

    private ViewGroup mContainer;
    /**
     * Five remote image addresses, filled in the constructor; the same list object is passed to
     * every banner.
     */
    private List<String> mImageList = new ArrayList<>();
    /**
     * One listener serves all banners, so the toast shows only the page position, not which banner
     * was clicked.
     */
    private BannerView.OnBannerItemClickListener mOnBannerItemClickListener = new BannerView.OnBannerItemClickListener() {
        @Override
        public void onBannerItemClick(View view, int position) {
            Toast.makeText(BannerSampleActivity.this, "click:" + position, Toast.LENGTH_SHORT).show();
        }

    };

    public BannerSampleActivity() {
        mImageList.add("http://img3.imgtn.bdimg.com/it/u=1117144272,3782506471&fm=26&gp=0.jpg");
        mImageList.add("http://img4.imgtn.bdimg.com/it/u=3409415147,2909420565&fm=26&gp=0.jpg");
        mImageList.add("http://img1.imgtn.bdimg.com/it/u=1444799040,2563782889&fm=11&gp=0.jpg");
        mImageList.add("http://img1.imgtn.bdimg.com/it/u=1528790140,3963439459&fm=26&gp=0.jpg");
        mImageList.add("http://g.hiphotos.baidu.com/zhidao/wh%3D450%2C600/sign=2ba66742a686c91708565a3dfc0d5cf9/30adcbef76094b3612c39857a2cc7cd98d109d33.jpg");
    }

    @Override
    public int getContentViewRsId() {
        return R.layout.widget_style_viewpager_banner_activity;
    }

    @Override
    public void init() {

    }

    @Override
    public void initView() {
        mContainer = (ViewGroup) findViewById(R.id.container);
    }

    @Override
    public void setViewsValue() {
        String title = getIntent().getStringExtra("extra_title");
        setupNavigationView().initBaseNavigation(this, title);
        // Every child of the container must be a BannerView, because each one is cast directly;
        // any other view type throws ClassCastException here.
        for (int i = 0; i < mContainer.getChildCount(); i++) {
            setBannerView(i, (BannerView) mContainer.getChildAt(i));
        }
    }

    @Override
    public void onClickDispatch(View v) {

    }

    @Override
    public void initListener() {

    }

    /**
     * The child index picks the styling. Data and the click listener are set for every index,
     * while an index above 4 gets nothing else.
     */
    private void setBannerView(int position, BannerView bannerView) {
        bannerView.bindData(mImageList);
        bannerView.setOnBannerItemClickListener(mOnBannerItemClickListener);
        switch (position) {
            case 0:
                bannerView.setPageTransformer(new ScaleInTransformer());
                bannerView.setIsAutoLoop(true);
                bannerView.setIsInfinite(true);
                break;
            case 1:
                bannerView.setPageTransformer(new NonPageTransformer());
                bannerView.setIsAutoLoop(false);
                bannerView.setIsInfinite(false);
                break;
            // Auto-loop and infinite scrolling are not set here, so this banner keeps the
            // BannerView defaults for both.
            case 2:
                // The transformers are nested, each one constructed around the next.
                bannerView.setPageTransformer(new RotateUpPageTransformer(
                        new ScaleInTransformer(new AlphaPageTransformer())));
                break;
            case 3:
                bannerView.setPageTransformer(new RotateYTransformer(
                        new ScaleInTransformer(new AlphaPageTransformer())));
                // Margin, padding and scroller speed are set only for index 3 in this switch;
                // index 4 changes padding alone, and the other banners keep their defaults for all
                // three.
                bannerView.setPageMargin(100);
                bannerView.setPagePadding(30);
                bannerView.setScrollerSpeed(500);
                break;
            case 4:
                bannerView.setDotVisibility(View.INVISIBLE);
                // An empty transformPage applies no per-page effect as pages scroll.
                bannerView.setPageTransformer(new ViewPager.PageTransformer() {
                    @Override
                    public void transformPage(@NonNull View page, float position) {
                    }
                });
                bannerView.setPagePadding(0);
                break;
            default:
                break;
        }
    }
}
