/*
 * Shows three record lists in a swipeable pager, with a radio group acting as tabs, and keeps the
 * two in step. Checking a button moves the pager, and swiping the pager checks the matching
 * button. The order of the fragment list fixes the page index of each list. The header back area
 * opens CashBackRechargeActivity instead of returning to the previous screen.
 */
package com.obvora.small.android.controller.fragment.merchant;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import com.obvora.small.android.R;
import com.obvora.small.android.controller.activity.BaseActivity;
import com.obvora.small.android.controller.activity.merchants.CashBackRechargeActivity;
import com.obvora.small.android.controller.fragment.merchant.adapter.MainTabPagerAdapter;
import com.obvora.small.android.controller.fragment.pay.CashWithdrawalRecordFragment;
import com.obvora.small.android.controller.fragment.pay.ExtendAvailsFragment;
import com.obvora.small.android.controller.fragment.pay.RechagreRecordFragment;

import java.util.ArrayList;

public class PayRankActivity extends BaseActivity {
      RadioButton  radioButton,radioButton1,radioButton2;
      private ViewPager mViewLoginPager;
      private MainTabPagerAdapter pagerAdapter;
      /**
       * Page order equals insertion order in initView; indices 0 to 2 here must match the indices
       * used in both listeners below.
       */
      private ArrayList<Fragment> mFragments = new ArrayList<Fragment>();
      RadioGroup   radioGroup;
      RelativeLayout  main_header_iv_back;

    @Override
    protected void initView() {
        setCenterText("记录");
        isShowBack(true);


        mFragments.add(new RechagreRecordFragment()); //充值记录
        mFragments.add(new CashWithdrawalRecordFragment()); //提现记录
        mFragments.add(new ExtendAvailsFragment());

        radioGroup = (RadioGroup) findViewById(R.id.rdiao_red_packet);
        radioButton =findViewById(R.id.radioButton);   //充值

        // Field radioButton1 holds the view with id radioButton2 and radioButton2 holds
        // radioButton3, so the field names run one behind the ids.
        radioButton1 =findViewById(R.id.radioButton2);  //提现

        radioButton2 =findViewById(R.id.radioButton3);

        mViewLoginPager = (ViewPager) findViewById(R.id.merchant_info_pager);

        main_header_iv_back=(RelativeLayout) findViewById(R.id.main_header_iv_back);
        // Opens CashBackRechargeActivity and finishes this screen, so the record screen is not
        // left beneath it in the back stack.
        main_header_iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(PayRankActivity.this, CashBackRechargeActivity.class);
                startActivity(intent);
                finish();
            }
        });


        pagerAdapter = new MainTabPagerAdapter(getSupportFragmentManager(),mFragments);
        mViewLoginPager.setAdapter(pagerAdapter);

        // With three pages, a limit of 3 keeps all of them attached to the pager, not just the
        // neighbours of the current one.
        mViewLoginPager.setOffscreenPageLimit(3);//预加载
        mViewLoginPager.setCurrentItem(0);


        // Checked before the group listener is attached, so it triggers no page change; the pager
        // is already on page 0.
        radioButton.setChecked(true);

        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
                // Compares against the views' ids. For example, checking the second button gives
                // checkedId equal to R.id.radioButton2 and moves the pager to page 1.
                if (checkedId == radioButton.getId()) {
                    mViewLoginPager.setCurrentItem(0);
                } else if (checkedId == radioButton1.getId()) {
                    mViewLoginPager.setCurrentItem(1);
                } else if (checkedId==radioButton2.getId()) {
                    mViewLoginPager.setCurrentItem(2);
                }
            }
        });

        mViewLoginPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                switch (position){
                    case 0:
                        // Checking a button here calls the group listener, which then asks the
                        // pager for the page it is already on.
                        radioGroup.check(R.id.radioButton);
                        break;
                    case 1:
                        radioGroup.check(R.id.radioButton2);
                        break;
                    case 2:
                        radioGroup.check(R.id.radioButton3);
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
        return R.layout.a_recharge_cash_record;
    }
}
