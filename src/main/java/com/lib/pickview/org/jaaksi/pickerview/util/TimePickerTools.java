/*
 * Creates a date picker with the given listener and shows it at once, returning the picker so
 * callers can reach its dialog.
 */
package com.lib.pickview.org.jaaksi.pickerview.util;

import android.content.Context;

import com.lib.pickview.org.jaaksi.pickerview.picker.TimePicker;

/**
 * 日期选择
 */
public class TimePickerTools {

    public static TimePicker showTimes(Context context, OnTimeSelectListenerWrap listener) {
        TimePicker picker = new TimePicker(context, listener);
        picker.show();
        return picker;
    }
}
