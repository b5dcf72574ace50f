/*
 * First screen of the forgotten-payment-password flow. It shows a fixed layout with a titled
 * navigation bar, and its one button opens the second step. Its lifecycle hooks are left empty
 * because the screen holds no state.
 */
package com.obvora.small.android.ui.account.paypassword;

import android.view.View;

import butterknife.OnClick;

import com.obvora.small.android.R;
import com.obvora.small.android.ui.base.BaseLuckActivity;
import com.lib.utils.activity.ActivityUtils;

/**
 * Description:  忘记支付密码第一步
 */

public class ForgetPayPasswordStep1Activity extends BaseLuckActivity {

  @Override public int getContentViewRsId() {
    return R.layout.activity_pay_password_forget1;
  }

  @Override public void init() {

  }

  @Override public void initView() {

  }

  @Override public void initListener() {

  }

  @Override public void setViewsValue() {
    // The false argument is passed to the base activity's navigation setup, and the title text is
    // fixed in code rather than taken from resources.
    setupNavigationView(false).initBaseNavigation(this, "忘记支付密码");
  }

  /**
   * Bound to the next-step button by the matching binding class, so the button needs no listener
   * here.
   */
  @OnClick(R.id.activity_pay_password_forget1_next_step_btn) void goNext() {
    ActivityUtils.launchActivity(this,ForgetPayPasswordStep2Activity.class);
  }

  @Override public void onClickDispatch(View v) {

  }
}
