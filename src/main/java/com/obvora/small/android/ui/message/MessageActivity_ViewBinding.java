/*
 * Binds MessageActivity's views from the source view and clears them again on unbind. Each of the
 * three rows gets its own field, while itemViews gets only the system and revenue rows, in that
 * order.
 */
package com.obvora.small.android.ui.message;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obvora.small.android.R;
import com.lib.common.widget.MessageItemLayout;

public class MessageActivity_ViewBinding<T extends MessageActivity> implements Unbinder {
    protected T target;

    @UiThread
    public MessageActivity_ViewBinding(T target, View source) {
        this.target = target;

        target.milSystem = Utils.findRequiredViewAsType(source, R.id.mil_system, "field 'milSystem'", MessageItemLayout.class);
        target.milOnlineOrder = Utils.findRequiredViewAsType(source, R.id.mil_revenue, "field 'milOnlineOrder'", MessageItemLayout.class);
        target.milSmallGold = Utils.findRequiredViewAsType(source, R.id.mil_wallet, "field 'milSmallGold'", MessageItemLayout.class);

        // The list holds two rows, and that sets the only list size
        // MessageActivity.getDataCallback accepts.
        target.itemViews = Utils.listOf(
                Utils.findRequiredViewAsType(source, R.id.mil_system, "field 'itemViews'", MessageItemLayout.class),
                Utils.findRequiredViewAsType(source, R.id.mil_revenue, "field 'itemViews'", MessageItemLayout.class));
    }

    @CallSuper
    @Override
    public void unbind() {
        T target = this.target;
        // A second unbind call throws, because the first call already cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.milSystem = null;
        target.milOnlineOrder = null;
        target.milSmallGold = null;
        target.itemViews = null;

        this.target = null;
    }
}
