/*
 * Butter Knife binding for BranchStoreSearchActivity. It fills the recycler and input fields from
 * source and wires the search button to startSearch through a debouncing listener. unbind clears
 * the fields and detaches that listener, and it throws if called twice.
 */
package com.obvora.small.android.ui.branchstore;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obvora.small.android.R;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class BranchStoreSearchActivity_ViewBinding<T extends BranchStoreSearchActivity> implements Unbinder {
  protected T target;

  /**
   * Kept only so unbind can remove the click listener set on it.
   */
  private View startSearchButton;

  @UiThread
  public BranchStoreSearchActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.activity_branch_store_search_recycler, "field 'recyclerView'", XRecyclerView.class);
    target.editText = Utils.findRequiredViewAsType(source, R.id.view_branch_store_search_input, "field 'editText'", EditText.class);
    View view = Utils.findRequiredView(source, R.id.view_branch_store_search_btn, "method 'startSearch'");
    startSearchButton = view;
    // DebouncingOnClickListener filters out rapid repeat clicks before calling startSearch.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.startSearch();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.recyclerView = null;
    target.editText = null;

    // Detaching the listener stops it from calling into an activity whose fields have just been
    // set to null.
    startSearchButton.setOnClickListener(null);
    startSearchButton = null;

    this.target = null;
  }
}
