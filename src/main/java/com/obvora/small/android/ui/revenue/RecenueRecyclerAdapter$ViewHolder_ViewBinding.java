/*
 * Attaches the two text views of one income row to the fields of a
 * RecenueRecyclerAdapter.ViewHolder, and clears both fields on unbind.
 */
package com.obvora.small.android.ui.revenue;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obvora.small.android.R;

public class RecenueRecyclerAdapter$ViewHolder_ViewBinding<T extends RecenueRecyclerAdapter.ViewHolder> implements Unbinder {
    protected T target;

    @UiThread
    public RecenueRecyclerAdapter$ViewHolder_ViewBinding(T target, View source) {
        this.target = target;

        // nameView receives the amount view and hintView the hint view; the adapter writes a
        // number into the first and a label into the second.
        target.nameView = Utils.findRequiredViewAsType(source, R.id.item_revenue_statistics_income_amount, "field 'nameView'", TextView.class);
        target.hintView = Utils.findRequiredViewAsType(source, R.id.item_revenue_statistics_income_hint, "field 'hintView'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // Unbinding twice throws, since the first call sets target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.nameView = null;
        target.hintView = null;

        this.target = null;
    }
}
