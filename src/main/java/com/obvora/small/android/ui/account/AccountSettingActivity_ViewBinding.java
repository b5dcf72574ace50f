/*
 * The constructor looks up the RecyclerView by id under source and writes it into target's
 * recyclerView field; unbind nulls that field and then the target reference.
 */
package com.obvora.small.android.ui.account;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obvora.small.android.R;

/**
 * Binds AccountSettingActivity's view. unbind() clears it and may run once.
 */
public class AccountSettingActivity_ViewBinding<T extends AccountSettingActivity> implements Unbinder {
  protected T target;

  @UiThread
  public AccountSettingActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Throws if no view with that id exists or it is not a RecyclerView; the quoted field name is
    // used in that error message.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.activity_account_setting_recycler, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.recyclerView = null;

    this.target = null;
  }
}
