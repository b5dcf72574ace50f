/*
 * Shows payee lists in a ViewPager with a tab strip above it. setViewsValue builds a custom title
 * bar whose back button closes the screen and whose add button opens PayeeAddActivity, then
 * creates the pager adapter and the indicator. The indicator reads its tab count and titles from
 * that adapter, so initPager must run before initIndicator. Page-change callbacks are passed to
 * the indicator to keep the highlighted tab in step, and an EventBus command flips the pager
 * between its first two pages.
 */
package com.obvora.small.android.ui.main.center.payee;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.BindView;

import com.blankj.utilcode.util.SizeUtils;
import com.denong.doluck.widget.NoScrollViewPager;
import com.obvora.small.android.R;
import com.obvora.small.android.ui.base.BaseLuckActivity;
import com.lib.common.util.EventBusUtils;
import com.lib.utils.activity.ActivityUtils;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

public class PayeeListActivity extends BaseLuckActivity {

    @BindView(R.id.activity_payee_list_viewpager)
    NoScrollViewPager cstViewPager;
    @BindView(R.id.mi_payee)
    MagicIndicator miPayee;

    /**
     * Shared by the pager and the indicator, so both show the same pages in the same order.
     */
    PayeeListViewPagerAdapter adapter;

    @Override
    public int getContentViewRsId() {
        return R.layout.activity_payee_list;
    }

    @Override
    public void init() {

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
    public void setViewsValue() {
        setupNavigationView(R.layout.view_payee_manger_list_title, false)
                .initBaseNavigation(this)
                .setOnClickListener(R.id.view_payee_manager_list_title_back_btn, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        finish();
                    }
                })
                .setOnClickListener(R.id.view_payee_manager_list_title_add, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Started without asking for a result, so the RESULT_OK the add screen
                        // sets is not read here.
                        ActivityUtils.launchActivity(PayeeListActivity.this,PayeeAddActivity.class);
                    }
                });

        initPager();
        initIndicator();
    }

    private void initPager() {
        adapter = new PayeeListViewPagerAdapter(getSupportFragmentManager());
        cstViewPager.setAdapter(adapter);
    }

    private void setCurrentPage(int index) {
        // false switches pages without the slide animation.
        cstViewPager.setCurrentItem(index, false);
    }

    @Override
    public void doEvents(EventBusUtils.Events events) {
        // Reacts only to command 123 with no data; every other event is ignored.
        if (events.cmd == 123 && events.data == null){
            switchPage();
        }
    }

    private void switchPage(){
        // Page 0 goes to 1 and any other page goes to 0, so with more than two pages this only
        // moves between the first two.
        setCurrentPage(cstViewPager.getCurrentItem() == 0?1:0);
    }

    private void initIndicator() {
        CommonNavigator navigator = new CommonNavigator(mContext);
        // Adjust mode spreads the tabs evenly across the strip's width instead of letting the
        // strip scroll.
        navigator.setAdjustMode(true);
        navigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return adapter.getCount();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                SimplePagerTitleView titleView = new SimplePagerTitleView(context);
                // getPageTitle must not return null here, or toString throws.
                titleView.setText(adapter.getPageTitle(index).toString());
                titleView.setNormalColor(getResources().getColor(R.color.color_999999));
                titleView.setSelectedColor(getResources().getColor(R.color.color_262626));
                titleView.setTextSize(14);
                titleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Tapping a tab animates to its page; the page-change listener below then
                        // moves the indicator.
                        cstViewPager.setCurrentItem(index);
                    }
                });
                return titleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // Sizes are converted from dp so the bar keeps its look at every screen density.
                // MODE_EXACTLY fixes the line at the set width, giving a 12dp by 2dp bar with 1dp
                // rounded corners under the selected tab.
                indicator.setRoundRadius(SizeUtils.dp2px(1));
                indicator.setLineHeight(SizeUtils.dp2px(2));
                indicator.setLineWidth(SizeUtils.dp2px(12));
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setColors(getResources().getColor(R.color.color_ff9f00));
                return indicator;
            }
        });
        miPayee.setNavigator(navigator);

        // The indicator does not watch the pager itself. Without this forwarding, swipes and
        // code-driven page changes, including switchPage, would not move the tab highlight.
        cstViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                miPayee.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }

            @Override
            public void onPageSelected(int position) {
                miPayee.onPageSelected(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                miPayee.onPageScrollStateChanged(state);
            }
        });
    }
}
