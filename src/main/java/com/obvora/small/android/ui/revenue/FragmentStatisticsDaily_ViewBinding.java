/*
 * Attaches eleven views from a fragment's layout to the fields of a FragmentStatisticsDaily target
 * and detaches them again. The constructor looks up each view by resource id under the source
 * view, checks its type and stores it on the target. unbind nulls the same fields and then drops
 * the target reference, so each binding can be cleared only once.
 */
package com.obvora.small.android.ui.revenue;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.BarChart;
import com.obvora.small.android.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class FragmentStatisticsDaily_ViewBinding<T extends FragmentStatisticsDaily> implements Unbinder {
    /**
     * Held only until unbind; a null value here marks that the bindings were already cleared.
     */
    protected T target;

    @UiThread
    public FragmentStatisticsDaily_ViewBinding(T target, View source) {
        this.target = target;

        // Each lookup is required: a missing id or a view of another type throws while the binding
        // is built, with the quoted field name in the message, rather than leaving the field null.
        target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
        target.mFragmentRevenueStatisticsDate = Utils.findRequiredViewAsType(source, R.id.fragment_revenue_statistics_date, "field 'mFragmentRevenueStatisticsDate'", TextView.class);
        target.mFragmentRevenueStatisticsTotalIncome = Utils.findRequiredViewAsType(source, R.id.fragment_revenue_statistics_total_income, "field 'mFragmentRevenueStatisticsTotalIncome'", TextView.class);
        target.mCustomNumTv = Utils.findRequiredViewAsType(source, R.id.custom_num_tv, "field 'mCustomNumTv'", TextView.class);
        target.mFanNumTv = Utils.findRequiredViewAsType(source, R.id.fan_num_tv, "field 'mFanNumTv'", TextView.class);
        target.mRealMoneyTv = Utils.findRequiredViewAsType(source, R.id.real_money_tv, "field 'mRealMoneyTv'", TextView.class);
        target.mServiceMoneyTv = Utils.findRequiredViewAsType(source, R.id.service_money_tv, "field 'mServiceMoneyTv'", TextView.class);
        target.mRebarteAmountTv = Utils.findRequiredViewAsType(source, R.id.rebate_amount_tv, "field 'mRebarteAmountTv'", TextView.class);
        // The last three fields take bar chart views rather than text views, so the type check
        // differs for these ids.
        target.mIncomeContrastChart = Utils.findRequiredViewAsType(source, R.id.income_contrast_chart, "field 'mIncomeContrastChart'", BarChart.class);
        target.mCustomerContrastChart = Utils.findRequiredViewAsType(source, R.id.customer_contrast_chart, "field 'mCustomerContrastChart'", BarChart.class);
        target.mFansContrastChart = Utils.findRequiredViewAsType(source, R.id.fans_contrast_chart, "field 'mFansContrastChart'", BarChart.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second call reaches this throw, because the first call sets target to null at its end.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Nulling each field lets the old views be released while the fragment object itself lives
        // on; code that reads these fields after unbind gets null.
        target.mRefreshLayout = null;
        target.mFragmentRevenueStatisticsDate = null;
        target.mFragmentRevenueStatisticsTotalIncome = null;
        target.mCustomNumTv = null;
        target.mFanNumTv = null;
        target.mRealMoneyTv = null;
        target.mServiceMoneyTv = null;
        target.mRebarteAmountTv = null;
        target.mIncomeContrastChart = null;
        target.mCustomerContrastChart = null;
        target.mFansContrastChart = null;

        this.target = null;
    }
}
