/*
 * Third forgotten-payment-password screen. It inflates its layout and sets the navigation title,
 * with no listeners or state.
 */
package com.obvora.small.android.ui.account.paypassword;

import android.view.View;

import com.obvora.small.android.R;
import com.obvora.small.android.ui.base.BaseLuckActivity;

public class ForgetPayPasswordStep3Activity extends BaseLuckActivity {
  @Override public int getContentViewRsId() {
    return R.layout.activity_pay_password_forget3;
  }

  @Override public void init() {

  }

  @Override public void initView() {

  }

  @Override public void initListener() {

  }

  @Override public void setViewsValue() {
    // The same title text as the earlier steps keeps the flow's navigation bar consistent.
    setupNavigationView(false).initBaseNavigation(this, "忘记支付密码");
  }

  @Override public void onClickDispatch(View v) {

  }
}
