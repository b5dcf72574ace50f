/*
 * Assigns PayPasswordModify3Activity's three bound view fields from the inflated layout and clears
 * them again on unbind. findRequiredViewAsType fails when an id is missing or the view has another
 * type, so the layout must contain all three ids.
 */
package com.obvora.small.android.ui.account.paypassword;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obvora.small.android.R;
import com.lib.common.widget.verifycode.VerifyCodeView;

public class PayPasswordModify3Activity_ViewBinding<T extends PayPasswordModify3Activity> implements Unbinder {
    protected T target;

    @UiThread
    public PayPasswordModify3Activity_ViewBinding(T target, View source) {
        this.target = target;

        target.verifyCodeView = Utils.findRequiredViewAsType(source, R.id.verify_code_view, "field 'verifyCodeView'", VerifyCodeView.class);
        target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
        target.tv_desc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tv_desc'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second unbind throws, so each binding can be cleared only once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.verifyCodeView = null;
        target.tv_name = null;
        target.tv_desc = null;

        // Dropping the target as well lets the activity be collected after unbinding.
        this.target = null;
    }
}
