/*
 * Business report screen: a ViewPager of statistics fragments under a tab strip whose tabs follow
 * the pager's pages. setViewsValue sets the title bar, then creates the pager adapter, then builds
 * the indicator. This order matters because the indicator reads its count and titles from the
 * adapter field. Tapping a tab selects its page, and ViewPagerHelper keeps the indicator in step
 * with swipes.
 */
package com.obvora.small.android.ui.revenue;

import android.content.Context;
import android.graphics.Color;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.BindView;

import com.obvora.small.android.R;
import com.obvora.small.android.ui.base.BaseLuckActivity;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;

/**
 * 经营报表
 */

public class RevenueStatisticsActivity extends BaseLuckActivity {

    /**
     * Shared by the pager and the navigator adapter; it stays null until initViewPager runs.
     */
    FragmentStatisticsAdapter adapter;
    @BindView(R.id.mi_indicator)
    MagicIndicator mMiIndicator;
    @BindView(R.id.activity_revenue_statistics_viewpager)
    ViewPager viewPager;
    private CommonNavigator mNavigator;

    @Override
    public int getContentViewRsId() {
        return R.layout.activity_revenue_statistics;
    }

    @Override
    public void initView() {

    }

    @Override
    public void initListener() {

    }

    @Override
    public void onClickDispatch(View v) {

    }

    @Override
    public void init() {

    }

    @Override
    public void setViewsValue() {
        setupNavigationView(false).initBaseNavigation(this, "经营报表");
        // Must run before initIndicator: the navigator calls adapter.getCount and getPageTitle,
        // which would fail on a null adapter.
        initViewPager();
        initIndicator();
    }

    private void initIndicator() {
        mNavigator = new CommonNavigator(mContext);//自适应方式的indicator
        // Adjust mode spreads the tabs over the strip's full width instead of letting them scroll.
        mNavigator.setAdjustMode(true);
        mNavigator.setAdapter(new CommonNavigatorAdapter() {

            @Override
            public int getCount() {
                return adapter.getCount();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                // Each title fades between the normal and selected colors as the pager scrolls
                // between pages.
                ColorTransitionPagerTitleView titleView = new ColorTransitionPagerTitleView(context);
                titleView.setTextSize(13);//设置文字大小
                titleView.setNormalColor(getResources().getColor(R.color.color999999));//设置未被选中的字体颜色
                titleView.setSelectedColor(getResources().getColor(R.color.color_5b5b5b));//设置被选中的字体颜色
                titleView.setText(adapter.getPageTitle(index));
                // index is final, so each click handler selects the page its title was built for.
                titleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        viewPager.setCurrentItem(index);
                    }
                });
                return titleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // MODE_EXACTLY draws the line at the fixed width set below rather than the width
                // of the title text.
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);//设置Indicator的样式
                // Sizes are given in dp and converted to pixels for this context: the line is 3dp
                // high, 20dp wide and has 1dp corners.
                indicator.setLineHeight(UIUtil.dip2px(context, 3));
                indicator.setLineWidth(UIUtil.dip2px(context, 20));
                indicator.setRoundRadius(UIUtil.dip2px(context, 1));
                indicator.setColors(Color.parseColor("#f3a23a"));//设置指示线颜色
                return indicator;
            }
        });
        //设置navigator以后，还需要将指示器和viewPager绑定起来
        mMiIndicator.setNavigator(mNavigator);
        // bind forwards the pager's scroll and selection events to the indicator; without it,
        // swiping pages would not move the line or recolor the titles.
        ViewPagerHelper.bind(mMiIndicator, viewPager);
    }

    private void initViewPager() {
        // The pager adapter takes the support fragment manager, which holds the fragments for each
        // page.
        adapter = new FragmentStatisticsAdapter(getSupportFragmentManager());
        viewPager.setAdapter(adapter);
    }

}
