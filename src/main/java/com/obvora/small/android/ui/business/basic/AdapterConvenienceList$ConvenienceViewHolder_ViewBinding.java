/*
 * Wires a convenience list row's holder to its views: the constructor looks up the name text, icon
 * image and check box by id under the row view and stores them on the holder, and unbind clears
 * those fields and the target.
 */
package com.obvora.small.android.ui.business.basic;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obvora.small.android.R;

public class AdapterConvenienceList$ConvenienceViewHolder_ViewBinding<T extends AdapterConvenienceList.ConvenienceViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public AdapterConvenienceList$ConvenienceViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.name = Utils.findRequiredViewAsType(source, R.id.item_convenience_name, "field 'name'", TextView.class);
    target.icon = Utils.findRequiredViewAsType(source, R.id.item_convenience_icon, "field 'icon'", ImageView.class);
    target.checkBox = Utils.findRequiredViewAsType(source, R.id.item_convenience_check, "field 'checkBox'", CheckBox.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws, so each binding can be released only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.name = null;
    target.icon = null;
    target.checkBox = null;

    this.target = null;
  }
}
