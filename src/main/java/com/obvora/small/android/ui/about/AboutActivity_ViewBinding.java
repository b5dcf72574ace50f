/*
 * Wires the activity's views. The constructor looks up the version label and the update row by id
 * and makes clicks on the row call checkUpdate; unbind undoes this.
 */
package com.obvora.small.android.ui.about;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obvora.small.android.R;

public class AboutActivity_ViewBinding<T extends AboutActivity> implements Unbinder {
  protected T target;

  private View view2131296316;

  @UiThread
  public AboutActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.version = Utils.findRequiredViewAsType(source, R.id.activity_about_version, "field 'version'", TextView.class);
    view2131296316 = Utils.findRequiredView(source, R.id.activity_about_version_update, "method 'checkUpdate'");
    // DebouncingOnClickListener drops rapid repeat clicks, so a double tap starts one check.
    view2131296316.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.checkUpdate();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because target is cleared at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.version = null;

    view2131296316.setOnClickListener(null);
    view2131296316 = null;

    this.target = null;
  }
}
