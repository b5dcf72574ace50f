/*
 * Fills a list row holder's name and hint labels by id when created and clears them in unbind,
 * which throws if called a second time.
 */
package com.obvora.small.android.ui.account;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obvora.small.android.R;

public class ActivityAccountAdapter$ViewHolder_ViewBinding<T extends ActivityAccountAdapter.ViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public ActivityAccountAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws, naming the field, if the row layout lacks the id or the view
    // is not a TextView.
    target.nameView = Utils.findRequiredViewAsType(source, R.id.item_activity_account_name, "field 'nameView'", TextView.class);
    target.hintView = Utils.findRequiredViewAsType(source, R.id.item_activity_account_hint, "field 'hintView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.nameView = null;
    target.hintView = null;

    this.target = null;
  }
}
