/*
 * Hosts two cash-back tabs, a consumption-pension page and a red-packet gift page, in a ViewPager
 * switched by a RadioGroup. initView picks the title from the "isfragme" extra and the intent
 * flags. It copies the flags, the "ratioRate" value and, in scan mode, the "scanResult" text into
 * static fields that belong to the class rather than this instance. The radio and pager listeners
 * keep the checked button and the visible page in step, and activity results are passed on to
 * every attached fragment.
 */
package com.obvora.small.android.controller.activity.manage;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import com.obvora.small.android.R;
import com.obvora.small.android.controller.activity.BaseActivity;
import com.obvora.small.android.controller.activity.manage.fragmet.ConsumptionBackPensionFrament;
import com.obvora.small.android.controller.activity.manage.fragmet.GiveRedEnvelpeActivity;
import com.obvora.small.android.controller.fragment.BaseFragmentNoHeader;
import com.obvora.small.android.controller.fragment.merchant.adapter.MainTabPagerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 扫码返金 / 手机号返金
 */
public class ScanCodeCashBackActivity extends BaseActivity {


    private RelativeLayout main_header_iv_back;
    private ViewPager mViewLoginPager;
    private MainTabPagerAdapter pagerAdapter;
    private String mRatio;

    public interface OnRightTxtClickListener {
        void saveInfo();
    }

    /**
     * These statics outlive the activity, and each launch overwrites flags. rate and result keep
     * the previous launch's values when the new intent lacks a non-empty "ratioRate" or is not in
     * scan mode.
     */
    public static int flags;
    public static double rate;
    public static String result;
    RadioGroup radioGroup;
    RadioButton radioButton, radioButton1;
    private String[] loginTitles = {"消费返养老金", "赠送养老金红包"};

    private List<BaseFragmentNoHeader> baseFragmentNoHeaderList = new ArrayList<BaseFragmentNoHeader>();
    private ArrayList<Fragment> mFragments = new ArrayList<Fragment>();


    boolean isFlagment = false;

    @Override
    protected void initView() {
        setHeaderShow(true);
        isShowBack(true);
        // When "isfragme" is true the title is always phone-number cash back, whatever the flags
        // are. Otherwise flags 1 means phone-number mode and any other value, such as 0, means
        // scan mode, which is the only mode that reads "scanResult".
        isFlagment = getIntent().getBooleanExtra("isfragme", false);

        if (isFlagment) {
            flags = getIntent().getFlags();
            setCenterText("手机号返金");
            mRatio = getIntent().getStringExtra("ratioRate");
            if (!TextUtils.isEmpty(mRatio)) {
                // Only a missing or empty value is skipped; "0.05" parses to 0.05, while
                // non-numeric text makes Double.parseDouble throw NumberFormatException.
                rate = Double.parseDouble(mRatio);
            }


        } else {
            flags = getIntent().getFlags();
            if (flags == 1) {
                setCenterText("手机号返金");
                mRatio = getIntent().getStringExtra("ratioRate");
                if (!TextUtils.isEmpty(mRatio)) {
                    rate = Double.parseDouble(mRatio);
                }


            } else {
                setCenterText("扫码返金");
                mRatio = getIntent().getStringExtra("ratioRate");
                if (!TextUtils.isEmpty(mRatio)) {
                    rate = Double.parseDouble(mRatio);
                }

                result = getIntent().getStringExtra("scanResult");

            }
        }

        main_header_iv_back = (RelativeLayout) findViewById(R.id.main_header_iv_back);
        main_header_iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ScanCodeCashBackActivity.this.finish();
            }
        });
        mViewLoginPager = (ViewPager) findViewById(R.id.merchant_info_pager);

        main_header_iv_back = (RelativeLayout) findViewById(R.id.main_header_iv_back);

        main_header_iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ScanCodeCashBackActivity.this.finish();
            }
        });


        // The order of this list fixes the page indices: 0 is the consumption page and 1 is the
        // red-packet page. Both the radio listener and onPageSelected rely on that order.
        mFragments.add(new ConsumptionBackPensionFrament());
        mFragments.add(new GiveRedEnvelpeActivity());//赠送养老金红包


        radioGroup = (RadioGroup) findViewById(R.id.rdiao_red_packet);
        radioButton = (RadioButton) findViewById(R.id.radioButton);
        radioButton1 = (RadioButton) findViewById(R.id.radioButton2);

        pagerAdapter = new MainTabPagerAdapter(getSupportFragmentManager(), mFragments);
        //限制页面最多缓存3个页面
        mViewLoginPager.setAdapter(pagerAdapter);
        mViewLoginPager.setOffscreenPageLimit(3);
        //默认从第一个页面开始
        mViewLoginPager.setCurrentItem(0);
        // The change listener is registered only afterwards, so checking the first button here
        // just matches the buttons to page 0 without switching pages.
        radioButton.setChecked(true);
        mViewLoginPager.setCurrentItem(0);


        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (checkedId == radioButton.getId()) {
                    mViewLoginPager.setCurrentItem(0);

                } else if (checkedId == radioButton1.getId()) {
                    mViewLoginPager.setCurrentItem(1);
                }
            }
        });


        // A swipe checks the matching button, which re-enters the radio listener and calls
        // setCurrentItem with the page already shown. The pager does nothing for its current page,
        // and RadioGroup.check ignores an already checked id, so the two listeners do not loop.
        mViewLoginPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                switch (position) {
                    case 0:
                        radioGroup.check(R.id.radioButton);
                        break;
                    case 1:
                        radioGroup.check(R.id.radioButton2);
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
        return R.layout.merchant_info_activity_red_packet;
    }

    @Override
    public void onRightTxtClick(View view) {
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    // 将结果回执给各个Fragment
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        List<Fragment> fragments = getSupportFragmentManager().getFragments();
        if (fragments == null) return;
        for (Fragment fragment : fragments) {
            if (fragment != null)
                fragment.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                ScanCodeCashBackActivity.this.finish();
                break;
        }
        return super.onKeyDown(keyCode, event);

    }
}
