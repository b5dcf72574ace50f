/*
 * Hosts a branch-management screen with two tabs, each page holding its own
 * SubsupplierManageFragment. initView builds the pager and adapter, selects the first tab, then
 * wires two listeners that keep the radio tabs and the pager in step in both directions.
 * getContentView supplies the layout that initView's findViewById calls depend on.
 */
package com.obvora.small.android.controller.activity.subsupplier;

import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.obvora.small.android.R;
import com.obvora.small.android.controller.activity.BaseActivity;
import com.obvora.small.android.controller.activity.subsupplier.fragment.SubsupplierManageFragment;
import com.obvora.small.android.controller.fragment.merchant.adapter.MainTabPagerAdapter;

import java.util.ArrayList;

/**
 * Description 分店管理页
 */

public class SubsupplierActivity extends BaseActivity {
    private ViewPager mViewLoginPager;
    RadioGroup  radioGroup ;
    RadioButton  radioButton;
    RadioButton  radioButton1;
    private MainTabPagerAdapter pagerAdapter;
    /**
     * Page order in this list is the index order the listeners below rely on: index 0 pairs with
     * radioButton, index 1 with radioButton1.
     */
    private ArrayList<Fragment> mFragments = new ArrayList<>();
    @Override
    protected void initView() {
        setHeaderShow(true);
        isShowBack(true);
        setCenterText("分店管理");
        mViewLoginPager = (ViewPager) findViewById(R.id.merchant_info_pager);
        SubsupplierManageFragment subsupplierManageFragment1 = new SubsupplierManageFragment();
        SubsupplierManageFragment subsupplierManageFragment2 = new SubsupplierManageFragment();
        mFragments.add(subsupplierManageFragment1);
        mFragments.add(subsupplierManageFragment2);
        radioGroup = (RadioGroup) findViewById(R.id.rdiao_red_packet);
        radioButton = (RadioButton) findViewById(R.id.radioButton);
        radioButton1 = (RadioButton) findViewById(R.id.radioButton2);
        // The adapter needs mFragments fully filled first, since it serves pages from that list.
        pagerAdapter = new MainTabPagerAdapter(getSupportFragmentManager(), mFragments);
        mViewLoginPager.setAdapter(pagerAdapter);
        // A limit of 2 covers both pages, so neither fragment's view is torn down when switching
        // tabs.
        mViewLoginPager.setOffscreenPageLimit(2);

        mViewLoginPager.setCurrentItem(0);
        // Checked before the listener is attached, so this does not trigger a page change itself.
        radioButton.setChecked(true);
        mViewLoginPager.setCurrentItem(0);
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                // Matches the checked id against the buttons' ids; an id matching neither leaves
                // the page unchanged.
                if (i == radioButton.getId()){
                    mViewLoginPager.setCurrentItem(0);
                }else if(i == radioButton1.getId()){
                    mViewLoginPager.setCurrentItem(1);
                }
            }
        });

        // Swiping updates the tab: for example, settling on page 1 checks radioButton2; positions
        // other than 0 or 1 are ignored.
        mViewLoginPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                switch (position){
                    case 0:
                        radioGroup.check(R.id.radioButton);
                        break;
                    case 1:
                        radioGroup.check(R.id.radioButton2);
                        break;
                    default:
                        break;
                }

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    protected int getContentView() {
        return R.layout.a_app_subsupplier_layout;
    }
}
