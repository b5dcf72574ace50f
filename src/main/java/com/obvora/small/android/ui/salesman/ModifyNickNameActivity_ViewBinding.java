/*
 * Assigns the EditText with id activity_input_edit from the root view to
 * ModifyNickNameActivity.editText and nulls it again on unbind.
 */
package com.obvora.small.android.ui.salesman;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obvora.small.android.R;

/**
 * Binds ModifyNickNameActivity's view. unbind() clears it and may run once.
 */
public class ModifyNickNameActivity_ViewBinding<T extends ModifyNickNameActivity> implements Unbinder {
  protected T target;

  @UiThread
  public ModifyNickNameActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Throws during construction if the layout lacks this id or the view is not an EditText.
    target.editText = Utils.findRequiredViewAsType(source, R.id.activity_input_edit, "field 'editText'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.editText = null;

    this.target = null;
  }
}
