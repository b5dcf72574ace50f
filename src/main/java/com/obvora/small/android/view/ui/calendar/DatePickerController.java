/*
 * Callback contract for a calendar picker: it takes a single chosen day, a chosen range as a list
 * of days, and a FailEven reason when a choice is rejected.
 */
package com.obvora.small.android.view.ui.calendar;

import java.util.List;

public interface DatePickerController {

    public enum FailEven {
        CONTAIN_NO_SELECTED,
        CONTAIN_INVALID,
        NO_REACH_LEAST_DAYS,
        NO_REACH_MOST_DAYS,
        END_MT_START
    }

    void onDayOfMonthSelected(SimpleMonthAdapter.CalendarDay calendarDay);

    void onDateRangeSelected(List<SimpleMonthAdapter.CalendarDay> selectedCalendarDays);

    void alertSelectedFail(FailEven alert);
}
