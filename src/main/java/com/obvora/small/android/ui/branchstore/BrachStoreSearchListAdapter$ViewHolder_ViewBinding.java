/*
 * Assigns the five views of a branch-store search row to the search adapter's view holder fields
 * by id, failing if any view is missing or has the wrong type. unbind clears the same five fields
 * and the target reference. A repeated unbind throws IllegalStateException.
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

public class BrachStoreSearchListAdapter$ViewHolder_ViewBinding<T extends BrachStoreSearchListAdapter.ViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public BrachStoreSearchListAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.nameView = Utils.findRequiredViewAsType(source, R.id.item_branch_store_search_name, "field 'nameView'", TextView.class);
    // Field and id names differ here: tv_fans is bound to the hint id and tv_address to the rebate
    // id, and the next line follows the same pattern.
    target.tv_fans = Utils.findRequiredViewAsType(source, R.id.item_branch_store_search_hint, "field 'tv_fans'", TextView.class);
    target.tv_address = Utils.findRequiredViewAsType(source, R.id.item_branch_store_search_rebate, "field 'tv_address'", TextView.class);
    target.circleImageView = Utils.findRequiredViewAsType(source, R.id.item_branch_store_search_icon, "field 'circleImageView'", CircleImageView.class);
    target.tv_return_to_cash = Utils.findRequiredViewAsType(source, R.id.tv_return_to_cash, "field 'tv_return_to_cash'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Throws on a second unbind, since target is nulled at the end of the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.nameView = null;
    target.tv_fans = null;
    target.tv_address = null;
    target.circleImageView = null;
    target.tv_return_to_cash = null;

    this.target = null;
  }
}
