// Stand-in for zyyoona7 WheelPicker's DatePickerView: year, month and day wheels that keep the day inside the month and report the date.
package com.zyyoona7.picker;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.zyyoona7.wheel.WheelView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class DatePickerView extends LinearLayout implements WheelView.OnItemSelectedListener<Integer> {
    public interface OnDateSelectedListener {
        void onDateSelected(DatePickerView datePickerView, int year, int month, int day, Date date);
    }

    private static final String[] LABELS = {"年", "月", "日"};
    private final List<WheelView<Integer>> wheels = new ArrayList<>();
    private OnDateSelectedListener listener;

    public DatePickerView(Context context) {
        this(context, null);
    }

    public DatePickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        for (int i = 0; i < 3; i++) {
            WheelView<Integer> w = new WheelView<>(context);
            w.setLabel(LABELS[i]);
            w.setOnItemSelectedListener(this);
            wheels.add(w);
            addView(w, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        }
        wheels.get(0).setData(range(1900, 2100));
        wheels.get(1).setData(range(1, 12));
        Calendar now = Calendar.getInstance();
        setSelectedYear(now.get(Calendar.YEAR));
        setSelectedMonth(now.get(Calendar.MONTH) + 1);
        setSelectedDay(now.get(Calendar.DAY_OF_MONTH));
    }

    private static List<Integer> range(int from, int to) {
        List<Integer> list = new ArrayList<>();
        for (int i = from; i <= to; i++) list.add(i);
        return list;
    }

    private int value(int wheel) {
        Integer v = wheels.get(wheel).getSelectedItemData();
        return v == null ? 1 : v;
    }

    private void select(int wheel, int value) {
        wheels.get(wheel).setSelectedItemPosition(wheels.get(wheel).getData().indexOf(value));
    }

    /** Gives the day wheel the days of the chosen month, keeping the chosen day where it still exists. */
    private void fitDays() {
        int day = wheels.get(2).getData().isEmpty() ? 1 : value(2);
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(value(0), value(1) - 1, 1);
        int max = c.getActualMaximum(Calendar.DAY_OF_MONTH);
        if (wheels.get(2).getData().size() != max) wheels.get(2).setData(range(1, max));
        select(2, Math.min(day, max));
    }

    public void setSelectedYear(int year) {
        select(0, year);
        fitDays();
    }

    public void setSelectedMonth(int month) {
        select(1, month);
        fitDays();
    }

    public void setSelectedDay(int day) {
        select(2, day);
    }

    public void setShowLabel(boolean show) {
        for (int i = 0; i < 3; i++) wheels.get(i).setLabel(show ? LABELS[i] : null);
    }

    public void setVisibleItems(int count) {
        for (WheelView<Integer> w : wheels) w.setVisibleItems(count);
    }

    public void setLineSpacing(float spacing, boolean isDp) {
        for (WheelView<Integer> w : wheels) w.setLineSpacing(spacing, isDp);
    }

    public void setTextSize(float size, boolean isSp) {
        for (WheelView<Integer> w : wheels) w.setTextSize(size, isSp);
    }

    public void setOnDateSelectedListener(OnDateSelectedListener listener) {
        this.listener = listener;
    }

    @Override
    public void onItemSelected(WheelView<Integer> wheelView, Integer data, int position) {
        if (wheelView != wheels.get(2)) fitDays();
        if (listener == null) return;
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(value(0), value(1) - 1, value(2));
        listener.onDateSelected(this, value(0), value(1), value(2), c.getTime());
    }
}
