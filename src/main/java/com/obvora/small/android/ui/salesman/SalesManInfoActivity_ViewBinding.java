/*
 * Connects SalesManInfoActivity's view fields and click handlers to views found in the given root
 * view, and undoes this in unbind. The constructor looks up each required id, fills the three view
 * fields and sets debouncing listeners that call goSalesPhoto, goModifyNickName and requestLogout.
 * The clicked views are kept in fields so unbind can remove their listeners. unbind works once; a
 * second call throws because target is already null.
 */
package com.obvora.small.android.ui.salesman;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obvora.small.android.R;

public class SalesManInfoActivity_ViewBinding<T extends SalesManInfoActivity> implements Unbinder {
  /**
   * Becomes null in unbind, and that is how a repeated unbind is detected.
   */
  protected T target;

  private View avatarClickView;
  private View nicknameLayView;

    private View logoutView;

  @UiThread
  public SalesManInfoActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // The quoted descriptions are used only in the exception message when a required view is
    // missing from the layout.
    target.nickName = Utils.findRequiredViewAsType(source, R.id.activity_sales_man_nickname, "field 'nickName'", TextView.class);
    View view;
    // One lookup serves both the avatarImage field and the goSalesPhoto click target.
    view = Utils.findRequiredView(source, R.id.activity_sales_man_avatar, "field 'avatarImage' and method 'goSalesPhoto'");
    target.avatarImage = Utils.castView(view, R.id.activity_sales_man_avatar, "field 'avatarImage'", ImageView.class);

      avatarClickView = view;
    // ButterKnife's debouncing listener ignores further clicks until the main thread runs the
    // re-enable it posts after a click, so a fast double tap runs the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {

        target.goSalesPhoto();
      }
    });
    target.mPhoneTv = Utils.findRequiredViewAsType(source, R.id.activity_sales_man_phone, "field 'mPhoneTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.activity_sales_man_nickname_lay, "method 'goModifyNickName'");
    nicknameLayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {

        target.goModifyNickName();
      }
    });

      view = Utils.findRequiredView(source, R.id.activity_sales_man_logout, "method 'requestLogout'");
      logoutView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
          @Override
          public void doClick(View v) {

              target.requestLogout();
          }
      });

  }

  @Override
  @CallSuper
  public void unbind() {
      T target = this.target;
      if (target == null) {
          throw new IllegalStateException("Bindings already cleared.");
      }
    // Clearing the fields and listeners removes the references between the views and the activity.
    target.nickName = null;
    target.avatarImage = null;
    target.mPhoneTv = null;

      avatarClickView.setOnClickListener(null);
      avatarClickView = null;
    nicknameLayView.setOnClickListener(null);
    nicknameLayView = null;

      logoutView.setOnClickListener(null);
      logoutView = null;


      this.target = null;
  }
}
