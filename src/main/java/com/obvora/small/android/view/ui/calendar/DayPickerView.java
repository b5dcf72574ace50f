/*
 * A vertical RecyclerView. setParameter installs a new SimpleMonthAdapter, which draws the months
 * and handles taps; that adapter may write the current year and month into the passed model.
 */
package com.obvora.small.android.view.ui.calendar;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

/**
 * 日历区间选择：从 yearStart/monthStart（月份从 0 开始，yearStart 不大于 0 时为当前年月）起竖排 monthCount 个月
 */
public class DayPickerView extends RecyclerView {

    public static class DataModel {
        public int yearStart;
        public int monthStart;
        /**
         * Also the number of list items, one per month.
         */
        public int monthCount;
        /** 最少、最多可选天数 */
        public int leastDaysNum;
        /**
         * A value of 0 or less removes the upper limit. Both limits count the start and end days
         * inclusively.
         */
        public int mostDaysNum;
        public String defTag;
    }

    public DayPickerView(Context context) {
        this(context, null);
    }

    public DayPickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setLayoutManager(new LinearLayoutManager(context));
    }

    public void setParameter(DataModel dataModel, DatePickerController controller) {
        setAdapter(new SimpleMonthAdapter(getContext(), this, dataModel, controller));
    }
}
