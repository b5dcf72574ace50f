/*
 * Butter Knife binding for BranchStoreInfoActivity. The constructor looks up each view in source
 * by id and stores it in the matching field of the activity. unbind clears those fields and drops
 * the held target. Binding needs the inflated layout as source. unbind can run only once, and a
 * second call throws IllegalStateException.
 */
package com.obvora.small.android.ui.branchstore;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.denong.doluck.widget.CircleImageView;
import com.obvora.small.android.R;
import com.makeramen.roundedimageview.RoundedImageView;

public class BranchStoreInfoActivity_ViewBinding<T extends BranchStoreInfoActivity> implements Unbinder {
  /**
   * The activity being bound; it is null after unbind, which is how a repeated unbind is detected.
   */
  protected T target;

  @UiThread
  public BranchStoreInfoActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the field when the id is missing from source or the
    // view is not of the given class, so a layout that drops one of these ids fails at binding
    // time rather than later.
    target.newFans = Utils.findRequiredViewAsType(source, R.id.activity_branch_store_info_today_new_fans, "field 'newFans'", TextView.class);
    target.totalFans = Utils.findRequiredViewAsType(source, R.id.activity_branch_store_info_total_fans, "field 'totalFans'", TextView.class);
    target.todayIncome = Utils.findRequiredViewAsType(source, R.id.activity_branch_store_info_today_income, "field 'todayIncome'", TextView.class);
    target.totalIncome = Utils.findRequiredViewAsType(source, R.id.activity_branch_store_info_total_income, "field 'totalIncome'", TextView.class);
    target.todayRebate = Utils.findRequiredViewAsType(source, R.id.activity_branch_store_info_today_rebate, "field 'todayRebate'", TextView.class);
    target.totalRebate = Utils.findRequiredViewAsType(source, R.id.activity_branch_store_info_total_rebate, "field 'totalRebate'", TextView.class);
    target.roundedImageView = Utils.findRequiredViewAsType(source, R.id.activity_branch_store_bind_image, "field 'roundedImageView'", RoundedImageView.class);
    target.nameView = Utils.findRequiredViewAsType(source, R.id.item_branch_store_search_name, "field 'nameView'", TextView.class);
    target.tv_fans = Utils.findRequiredViewAsType(source, R.id.item_branch_store_search_hint, "field 'tv_fans'", TextView.class);
    target.tv_address = Utils.findRequiredViewAsType(source, R.id.item_branch_store_search_rebate, "field 'tv_address'", TextView.class);
    target.circleImageView = Utils.findRequiredViewAsType(source, R.id.item_branch_store_search_icon, "field 'circleImageView'", CircleImageView.class);
    target.tv_return_to_cash = Utils.findRequiredViewAsType(source, R.id.tv_return_to_cash, "field 'tv_return_to_cash'", TextView.class);
    target.tv_return_to_cash_top = Utils.findRequiredViewAsType(source, R.id.tv_return_to_cash_top, "field 'tv_return_to_cash_top'", TextView.class);
  }

  /**
   * Subclasses overriding this must call through, as CallSuper requires, so that these fields are
   * still cleared.
   */
  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the fields drops the activity's references to its views, so they are not kept alive
    // after unbinding.
    target.newFans = null;
    target.totalFans = null;
    target.todayIncome = null;
    target.totalIncome = null;
    target.todayRebate = null;
    target.totalRebate = null;
    target.roundedImageView = null;
    target.nameView = null;
    target.tv_fans = null;
    target.tv_address = null;
    target.circleImageView = null;
    target.tv_return_to_cash = null;
    target.tv_return_to_cash_top = null;

    this.target = null;
  }
}
