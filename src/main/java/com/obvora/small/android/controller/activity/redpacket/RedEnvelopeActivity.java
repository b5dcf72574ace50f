/*
 * Shows two red-packet pages, in progress and ended, in a ViewPager kept in step with a two-button
 * RadioGroup. Checking a button moves the pager, and swiping the pager checks the matching button.
 * The fragment order, with index 0 for in progress and 1 for ended, must match the id-to-page
 * mapping used in both listeners. The layout and header come from BaseActivity's hooks.
 */
package com.obvora.small.android.controller.activity.redpacket;

import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.obvora.small.android.R;
import com.obvora.small.android.controller.activity.BaseActivity;
import com.obvora.small.android.controller.activity.redpacket.RedPacketFragment.CurrentEffectiveFragment;
import com.obvora.small.android.controller.activity.redpacket.RedPacketFragment.EndRedPacketFragment;
import com.obvora.small.android.controller.fragment.merchant.adapter.MainTabPagerAdapter;

import java.util.ArrayList;

/**
 * 红包管理：进行中、已结束两页，页序与两个单选按钮一致
 */
public class RedEnvelopeActivity extends BaseActivity {
    private ViewPager mViewPager;
    private RadioGroup radioGroup;
    private RadioButton radioButton, radioButton1;

    @Override
    protected int getContentView() {
        return R.layout.merchant_info_activity_red_packet;
    }

    @Override
    protected void initView() {
        setHeaderShow(true);
        isShowBack(true);
        setCenterText("红包管理");
        // The order of adding sets the page indices the listeners rely on.
        ArrayList<Fragment> fragments = new ArrayList<>();
        fragments.add(new CurrentEffectiveFragment());
        fragments.add(new EndRedPacketFragment());
        radioGroup = (RadioGroup) findViewById(R.id.rdiao_red_packet);
        radioButton = (RadioButton) findViewById(R.id.radioButton);
        radioButton1 = (RadioButton) findViewById(R.id.radioButton2);
        radioButton.setText("进行中");
        radioButton1.setText("已结束");
        mViewPager = (ViewPager) findViewById(R.id.merchant_info_pager);
        mViewPager.setAdapter(new MainTabPagerAdapter(getSupportFragmentManager(), fragments));
        // The first page and first button are set before the listeners are attached, so neither
        // listener fires for this initial state.
        mViewPager.setCurrentItem(0);
        radioButton.setChecked(true);
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Any id other than the second button maps to page 0.
                mViewPager.setCurrentItem(checkedId == radioButton1.getId() ? 1 : 0);
            }
        });
        mViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Checking the button fires onCheckedChanged, which calls setCurrentItem with the
                // page already shown.
                radioGroup.check(position == 1 ? R.id.radioButton2 : R.id.radioButton);
            }
        });
    }
}
