/*
 * Butter Knife binding for ExtractProgressActivity. The constructor finds the finish button in the
 * source view, stores it in the activity's field and routes its clicks to onViewClicked through a
 * debouncing listener. unbind undoes each of these steps, and it may be called only once.
 */
package com.obvora.small.android.ui.wallet.activity.change;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obvora.small.android.R;

public class ExtractProgressActivity_ViewBinding<T extends ExtractProgressActivity> implements Unbinder {
  protected T target;

  /**
   * Holds the finish-button view so that unbind can remove the listener from the same view it was
   * set on.
   */
  private View view2131296524;

  @UiThread
  public ExtractProgressActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from the layout. The description string names
    // the field and the method in that error.
    view = Utils.findRequiredView(source, R.id.change_extract_progress_finish_btn, "field 'mChangeExtractProgressFinishBtn' and method 'onViewClicked'");
    target.mChangeExtractProgressFinishBtn = Utils.castView(view, R.id.change_extract_progress_finish_btn, "field 'mChangeExtractProgressFinishBtn'", Button.class);
    view2131296524 = view;
    // DebouncingOnClickListener drops a click that arrives while an earlier one is still being
    // handled, so a double tap cannot finish twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind fails here, because the first one nulls target at its end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mChangeExtractProgressFinishBtn = null;

    view2131296524.setOnClickListener(null);
    view2131296524 = null;

    this.target = null;
  }
}
