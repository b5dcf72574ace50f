/*
 * Each month row is built in code rather than from a layout: a title, a weekday header starting on
 * Sunday, then day cells seven to a row. Selection state lives in mStart and mEnd. onDayClick
 * updates them, reports to the DatePickerController and rebinds all months so isSelected can
 * recolour the cells. Each row's month is derived from the model's start year and month plus its
 * position.
 */
package com.obvora.small.android.view.ui.calendar;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * DayPickerView 的月份列表：每项为一个月的日历，点击两次选出起止日期
 */
public class SimpleMonthAdapter extends RecyclerView.Adapter<SimpleMonthAdapter.MonthHolder> {
    private static final String[] WEEK = {"日", "一", "二", "三", "四", "五", "六"};
    private final Context mContext;
    private final DayPickerView mView;
    private final DayPickerView.DataModel mModel;
    private final DatePickerController mController;
    /**
     * mStart null means nothing is picked. mStart set with mEnd null means an end day is awaited.
     * Both set means the range is finished.
     */
    private CalendarDay mStart;
    private CalendarDay mEnd;

    /**
     * month is zero-based, as in Calendar.MONTH. equals is not overridden, so dates must be
     * compared with compareTo, as isSelected does.
     */
    public static class CalendarDay implements Serializable, Comparable<CalendarDay> {
        public int year;
        public int month;
        public int day;

        public CalendarDay(int year, int month, int day) {
            this.year = year;
            this.month = month;
            this.day = day;
        }

        Calendar toCalendar() {
            Calendar c = Calendar.getInstance();
            // clear zeroes the time of day, so two CalendarDays for the same date compare as
            // equal.
            c.clear();
            c.set(year, month, day);
            return c;
        }

        @Override
        public int compareTo(CalendarDay o) {
            return toCalendar().compareTo(o.toCalendar());
        }
    }

    SimpleMonthAdapter(Context context, DayPickerView view, DayPickerView.DataModel model, DatePickerController controller) {
        mContext = context;
        mView = view;
        mModel = model;
        mController = controller;
        // Writes the current year and month into the caller's model object, not a copy.
        if (model.yearStart <= 0) {
            Calendar now = Calendar.getInstance();
            model.yearStart = now.get(Calendar.YEAR);
            model.monthStart = now.get(Calendar.MONTH);
        }
    }

    @Override
    public int getItemCount() {
        return mModel.monthCount;
    }

    @Override
    public MonthHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LinearLayout layout = new LinearLayout(mContext);
        layout.setOrientation(LinearLayout.VERTICAL);
        // RecyclerView.LayoutParams are needed because the row is a direct child of the
        // RecyclerView; each month spans the full width.
        layout.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new MonthHolder(layout);
    }

    @Override
    public void onBindViewHolder(MonthHolder holder, int position) {
        LinearLayout layout = (LinearLayout) holder.itemView;
        // Holders are recycled, so the cells of the month bound before are removed before
        // rebuilding.
        layout.removeAllViews();
        Calendar month = Calendar.getInstance();
        month.clear();
        month.set(mModel.yearStart, mModel.monthStart, 1);
        // Adding months to the first day handles year rollover: monthStart 11 with position 2
        // lands on February of the next year.
        month.add(Calendar.MONTH, position);
        int year = month.get(Calendar.YEAR);
        int m = month.get(Calendar.MONTH);
        TextView title = cell(year + "年" + (m + 1) + "月");
        layout.addView(title);
        LinearLayout row = newRow(layout);
        for (String w : WEEK) {
            row.addView(cell(w), new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        }
        // DAY_OF_WEEK is 1 for Sunday, matching WEEK's first column. A month starting on Wednesday
        // (4) therefore gets 3 leading blanks.
        int blank = month.get(Calendar.DAY_OF_WEEK) - 1;
        int days = month.getActualMaximum(Calendar.DAY_OF_MONTH);
        // Day cells must start on a new row. The loop opens one at i = 0, so row is set before its
        // first use.
        row = null;
        for (int i = 0; i < blank + days; i++) {
            if (i % 7 == 0) {
                row = newRow(layout);
            }
            TextView tv = cell(i < blank ? "" : String.valueOf(i - blank + 1));
            if (i >= blank) {
                // Each clickable cell captures its own CalendarDay; leading blanks get no
                // listener.
                final CalendarDay day = new CalendarDay(year, m, i - blank + 1);
                tv.setBackgroundColor(isSelected(day) ? Color.parseColor("#FF6A4F") : Color.TRANSPARENT);
                tv.setTextColor(isSelected(day) ? Color.WHITE : Color.DKGRAY);
                tv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onDayClick(day);
                    }
                });
            }
            row.addView(tv, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        }
        // Pads the last row to seven cells so every column keeps its width. For example, 3 blanks
        // + 31 days = 34 cells leaves 34 % 7 = 6, so one blank is added. When the count is a
        // multiple of 7, the loop does not run.
        for (int i = (blank + days) % 7; i > 0 && i < 7; i++) {
            row.addView(cell(""), new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        }
    }

    private LinearLayout newRow(LinearLayout parent) {
        LinearLayout row = new LinearLayout(mContext);
        row.setOrientation(LinearLayout.HORIZONTAL);
        parent.addView(row, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return row;
    }

    private TextView cell(String text) {
        TextView tv = new TextView(mContext);
        tv.setText(text);
        tv.setGravity(Gravity.CENTER);
        // 10dp of vertical padding per cell, converted to pixels by truncation.
        int pad = (int) (10 * mContext.getResources().getDisplayMetrics().density);
        tv.setPadding(0, pad, 0, pad);
        return tv;
    }

    /**
     * While an end is awaited, only the start day is highlighted. Once both are set, every day
     * from start to end inclusive is highlighted.
     */
    private boolean isSelected(CalendarDay day) {
        if (mStart == null) {
            return false;
        }
        if (mEnd == null) {
            return day.compareTo(mStart) == 0;
        }
        return day.compareTo(mStart) >= 0 && day.compareTo(mEnd) <= 0;
    }

    /**
     * 第一次点击为开始日；第二次点击不早于开始日且天数在 [leastDaysNum, mostDaysNum] 内时为结束日；之后重新开始
     */
    private void onDayClick(CalendarDay day) {
        // A disabled DayPickerView ignores taps but keeps showing the current selection.
        if (!mView.isEnabled()) {
            return;
        }
        // A new start is taken when nothing is picked, when a range is already finished, or when
        // the tap falls before the start. Only the last case, mid-selection, reports END_MT_START
        // before restarting from the tapped day.
        if (mStart == null || mEnd != null || day.compareTo(mStart) < 0) {
            if (mStart != null && mEnd == null) {
                mController.alertSelectedFail(DatePickerController.FailEven.END_MT_START);
            }
            mStart = day;
            mEnd = null;
            mController.onDayOfMonthSelected(day);
        } else {
            List<CalendarDay> range = new ArrayList<>();
            // Walks one day at a time from the start to the tapped day inclusive. Tapping the
            // start again gives 1 day; the 30th to the 2nd of the next month, across a 31-day
            // month, gives 4.
            Calendar c = mStart.toCalendar();
            while (c.compareTo(day.toCalendar()) <= 0) {
                range.add(new CalendarDay(c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH)));
                c.add(Calendar.DAY_OF_MONTH, 1);
            }
            // After a failed check the start is kept and the end stays unset, so the next tap is
            // measured against the same start. The return also skips the rebind.
            if (range.size() < mModel.leastDaysNum) {
                mController.alertSelectedFail(DatePickerController.FailEven.NO_REACH_LEAST_DAYS);
                return;
            }
            if (mModel.mostDaysNum > 0 && range.size() > mModel.mostDaysNum) {
                mController.alertSelectedFail(DatePickerController.FailEven.NO_REACH_MOST_DAYS);
                return;
            }
            mEnd = day;
            // The list passed on includes both ends, in date order.
            mController.onDateRangeSelected(range);
        }
        // Rebinding every month redraws the highlights for the new selection.
        notifyDataSetChanged();
    }

    static class MonthHolder extends RecyclerView.ViewHolder {
        MonthHolder(View itemView) {
            super(itemView);
        }
    }
}
