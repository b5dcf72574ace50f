/*
 * The constructor looks up a RecyclerView and a TextView by id under source and writes them into
 * target's fields; unbind nulls both fields, then the target reference.
 */
package com.obvora.small.android.ui.account.paypassword;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obvora.small.android.R;

/**
 * Binds PayPasswordForget2Activity's views. unbind() clears them and may run once.
 */
public class PayPasswordForget2Activity_ViewBinding<T extends PayPasswordForget2Activity> implements Unbinder {
  protected T target;

  @UiThread
  public PayPasswordForget2Activity_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws if its id is missing or the view has another type, naming the field in
    // the error.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.tv_add_bank_card = Utils.findRequiredViewAsType(source, R.id.tv_add_bank_card, "field 'tv_add_bank_card'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mRecyclerView = null;
    target.tv_add_bank_card = null;

    // Cleared last, so a second unbind hits the check above and throws.
    this.target = null;
  }
}
