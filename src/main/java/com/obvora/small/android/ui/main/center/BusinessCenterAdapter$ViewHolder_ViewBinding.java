/*
 * Wires the three views of one business-center grid item into its ViewHolder, then releases them.
 * The constructor looks each view up by id in the item root and stores it on the holder. unbind
 * nulls those fields and drops the holder, so it can run only once.
 */
package com.obvora.small.android.ui.main.center;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obvora.small.android.R;

public class BusinessCenterAdapter$ViewHolder_ViewBinding<T extends BusinessCenterAdapter.ViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public BusinessCenterAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Throws if the id is missing from the item layout or the view has another type, so a layout
    // change fails when the item is bound, not later.
    target.icon = Utils.findRequiredViewAsType(source, R.id.item_fragment_business_center_icon, "field 'icon'", ImageView.class);
    target.txt = Utils.findRequiredViewAsType(source, R.id.item_fragment_business_center_txt, "field 'txt'", TextView.class);
    target.hint = Utils.findRequiredViewAsType(source, R.id.item_fragment_business_center_hint, "field 'hint'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind fails here because the first one cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.icon = null;
    target.txt = null;
    target.hint = null;

    this.target = null;
  }
}
