/*
 * A date picker dialog. createContent builds a DatePicker with its calendar view hidden, and
 * onConfirm turns the picked day into a Date at local midnight for the listener.
 */
package com.lib.pickview.org.jaaksi.pickerview.picker;

import android.content.Context;
import android.view.View;
import android.widget.DatePicker;

import java.util.Calendar;
import java.util.Date;

/**
 * 日期选择器
 */
public class TimePicker extends BasePicker {

    public interface OnTimeSelectListener {
        void onTimeSelect(TimePicker picker, Date date);
    }

    private final OnTimeSelectListener mListener;
    private DatePicker mDatePicker;

    public TimePicker(Context context, OnTimeSelectListener listener) {
        super(context);
        mListener = listener;
    }

    @Override
    protected View createContent() {
        mDatePicker = new DatePicker(mContext);
        mDatePicker.setCalendarViewShown(false);
        return mDatePicker;
    }

    @Override
    protected void onConfirm() {
        Calendar calendar = Calendar.getInstance();
        // clear drops the current time of day, so the Date holds only the year, month and day.
        // DatePicker's month is already zero-based, as Calendar expects.
        calendar.clear();
        calendar.set(mDatePicker.getYear(), mDatePicker.getMonth(), mDatePicker.getDayOfMonth());
        if (mListener != null) {
            mListener.onTimeSelect(this, calendar.getTime());
        }
    }
}
