/*
 * Screen for entering the current payment password through a code-entry widget. A custom title bar
 * has a back button that closes the screen and a forgot link that starts the forgotten-password
 * flow. Once the widget reports a full entry, its text is cleared.
 */
package com.obvora.small.android.ui.account.paypassword;

import android.view.View;

import butterknife.BindView;

import com.obvora.small.android.R;
import com.obvora.small.android.ui.base.BaseLuckActivity;
import com.lib.common.widget.verifycode.VerifyCodeView;
import com.lib.utils.activity.ActivityUtils;

public class ModifyPayPasswordActivity extends BaseLuckActivity {

  /**
   * Assigned by ModifyPayPasswordActivity_ViewBinding, so it is null until binding has run.
   */
  @BindView(R.id.verify_code_view) VerifyCodeView verifyCodeView;

  @Override public int getContentViewRsId() {
    return R.layout.activity_pay_password_modify1;
  }

  @Override public void init() {

  }

  @Override public void initView() {

  }

  @Override public void initListener() {

  }

  @Override public void setViewsValue() {
    // This uses a custom title layout, and each click listener is looked up by an id inside that
    // layout. Each setOnClickListener returns the builder so the calls chain.
    setupNavigationView(R.layout.view_modify_pay_password_title, true).initBaseNavigation(this)
        .setOnClickListener(R.id.view_modify_pay_password_back_btn, new View.OnClickListener() {
          @Override public void onClick(View v) {
            finish();
          }
        })
        .setOnClickListener(R.id.view_modify_pay_password_title_forget, new View.OnClickListener() {
          @Override public void onClick(View v) {
            // The explicit outer reference is needed because this inside the anonymous listener is
            // the listener itself.
            ActivityUtils.launchActivity(ModifyPayPasswordActivity.this, ForgetPayPasswordStep1Activity.class);
          }
        });

    // Runs after navigation setup, when verifyCodeView has already been bound.
    initVerifyView();
  }

  private void initVerifyView() {
    verifyCodeView.setInputCompleteListener(new VerifyCodeView.InputCompleteListener() {
      @Override public void inputComplete() {
        // Clearing the field on completion resets the widget for the next entry. The entered value
        // is not read or sent anywhere here.
        verifyCodeView.editText.setText("");
      }

      @Override public void invalidContent() {

      }
    });
  }

  @Override public void onClickDispatch(View v) {

  }
}
