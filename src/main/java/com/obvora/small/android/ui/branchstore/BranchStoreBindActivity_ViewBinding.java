package com.obvora.small.android.ui.branchstore;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.denong.doluck.widget.CircleImageView;
import com.obvora.small.android.R;
import com.makeramen.roundedimageview.RoundedImageView;

/**
 * Connects the bind activity's eight view fields to views found by id in the source view, and
 * routes clicks on the bind button to target.bindStore. The button is kept in bindBtnView so
 * unbind can remove its click listener after clearing every field. A second unbind throws
 * IllegalStateException because the target reference is cleared at the end of the first.
 */
public class BranchStoreBindActivity_ViewBinding<T extends BranchStoreBindActivity> implements Unbinder {
  protected T target;

  /**
   * Held only so unbind can detach the click listener it installs.
   */
  private View bindBtnView;

  @UiThread
  public BranchStoreBindActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.roundedImageView = Utils.findRequiredViewAsType(source, R.id.activity_branch_store_bind_image, "field 'roundedImageView'", RoundedImageView.class);
    View view;
    // The button is fetched untyped first because it serves both as the bindBtn field and as the
    // click source. The description string names both for the error raised if the id is missing.
    view = Utils.findRequiredView(source, R.id.activity_branch_store_bind_btn, "field 'bindBtn' and method 'bindStore'");
    target.bindBtn = Utils.castView(view, R.id.activity_branch_store_bind_btn, "field 'bindBtn'", TextView.class);
    bindBtnView = view;
    // Butter Knife's DebouncingOnClickListener drops a click that arrives right after another one,
    // so a quick double tap triggers bindStore once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.bindStore();
      }
    });
    target.nameView = Utils.findRequiredViewAsType(source, R.id.item_branch_store_search_name, "field 'nameView'", TextView.class);
    target.tv_fans = Utils.findRequiredViewAsType(source, R.id.item_branch_store_search_hint, "field 'tv_fans'", TextView.class);
    target.tv_address = Utils.findRequiredViewAsType(source, R.id.item_branch_store_search_rebate, "field 'tv_address'", TextView.class);
    target.circleImageView = Utils.findRequiredViewAsType(source, R.id.item_branch_store_search_icon, "field 'circleImageView'", CircleImageView.class);
    target.tv_return_to_cash = Utils.findRequiredViewAsType(source, R.id.tv_return_to_cash, "field 'tv_return_to_cash'", TextView.class);
    target.tv_return_to_cash_top = Utils.findRequiredViewAsType(source, R.id.tv_return_to_cash_top, "field 'tv_return_to_cash_top'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A missing target means unbind already ran, so this call fails instead of proceeding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.roundedImageView = null;
    target.bindBtn = null;
    target.nameView = null;
    target.tv_fans = null;
    target.tv_address = null;
    target.circleImageView = null;
    target.tv_return_to_cash = null;
    target.tv_return_to_cash_top = null;

    // Removes the listener, which holds the activity through the captured target, then drops the
    // button reference.
    bindBtnView.setOnClickListener(null);
    bindBtnView = null;

    this.target = null;
  }
}
