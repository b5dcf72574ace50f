/*
 * Attaches the bar chart and the title text view of one chart row to a
 * RevenueChartAdapter.ViewHolder, and clears both on unbind.
 */
package com.obvora.small.android.ui.revenue;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.db.chart.view.BarChartView;
import com.obvora.small.android.R;

public class RevenueChartAdapter$ViewHolder_ViewBinding<T extends RevenueChartAdapter.ViewHolder> implements Unbinder {
    protected T target;

    @UiThread
    public RevenueChartAdapter$ViewHolder_ViewBinding(T target, View source) {
        this.target = target;

        // A missing view, or one that is not a BarChartView, throws here instead of leaving the
        // field null.
        target.barChartView = Utils.findRequiredViewAsType(source, R.id.item_revenue_chart, "field 'barChartView'", BarChartView.class);
        target.nameView = Utils.findRequiredViewAsType(source, R.id.item_revenue_chart_name, "field 'nameView'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second unbind throws because the first one nulls target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.barChartView = null;
        target.nameView = null;

        this.target = null;
    }
}
