/*
 * Looks up the four views of a branch-store list row by id and stores them in the matching fields
 * of the adapter's view holder. unbind then clears those fields and the stored target. Once
 * cleared, a second unbind throws IllegalStateException.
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

public class BrachStoreListAdapter$ViewHolder_ViewBinding<T extends BrachStoreListAdapter.ViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public BrachStoreListAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType fails if the id is missing from the row or the view is not a
    // TextView; the quoted field name appears in that error.
    target.nameView = Utils.findRequiredViewAsType(source, R.id.item_branch_store_name, "field 'nameView'", TextView.class);
    target.todayView = Utils.findRequiredViewAsType(source, R.id.item_branch_store_today_income, "field 'todayView'", TextView.class);
    target.yesterdayView = Utils.findRequiredViewAsType(source, R.id.item_branch_store_yesterday_income, "field 'yesterdayView'", TextView.class);
    target.circleImageView = Utils.findRequiredViewAsType(source, R.id.item_branch_store_icon, "field 'circleImageView'", CircleImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // The null target marks bindings already cleared, so repeated unbinds fail loudly instead of
    // silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.nameView = null;
    target.todayView = null;
    target.yesterdayView = null;
    target.circleImageView = null;

    this.target = null;
  }
}
