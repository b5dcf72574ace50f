/*
 * The constructor looks up an XRecyclerView by id under source and writes it into target's
 * recyclerView field; unbind nulls that field and then the target reference.
 */
package com.obvora.small.android.ui.branchstore;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.obvora.small.android.R;

/**
 * Binds BranchStoreListActivity's view. unbind() clears it and may run once.
 */
public class BranchStoreListActivity_ViewBinding<T extends BranchStoreListActivity> implements Unbinder {
  protected T target;

  @UiThread
  public BranchStoreListActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Throws if the id is missing or the view is not an XRecyclerView, naming the field in the
    // error message.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.activity_branch_store_recycler, "field 'recyclerView'", XRecyclerView.class);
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
