/*
 * Binds the three views of a mine-list row onto a MineAdapter.ViewHolder. The constructor looks
 * each view up in the row by id and assigns it to the holder's field, failing if a view is missing
 * or has another type, and unbind() clears those fields again.
 */
package com.obvora.small.android.ui.main.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obvora.small.android.R;

public class MineAdapter$ViewHolder_ViewBinding<T extends MineAdapter.ViewHolder>
    implements Unbinder {
  protected T target;

  @UiThread
  public MineAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.iconView = Utils.findRequiredViewAsType(source, R.id.item_fragment_mine_icon, "field 'iconView'", ImageView.class);
    target.nameView = Utils.findRequiredViewAsType(source, R.id.item_fragment_mine_name, "field 'nameView'", TextView.class);
    target.hintView = Utils.findRequiredViewAsType(source, R.id.item_fragment_mine_hint, "field 'hintView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind() call finds target already null and throws, so each binding can be cleared
    // only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.iconView = null;
    target.nameView = null;
    target.hintView = null;

    this.target = null;
  }
}
