/*
 * A listener base class. It formats the picked Date as a yyyy-MM-dd string and passes both values
 * to the three-argument onTimeSelect, which subclasses override and which does nothing by default.
 */
package com.lib.pickview.org.jaaksi.pickerview.util;

import com.lib.pickview.org.jaaksi.pickerview.picker.TimePicker;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Hands the picked date on also as yyyy-MM-dd.
 */
public class OnTimeSelectListenerWrap implements TimePicker.OnTimeSelectListener {

    @Override
    public void onTimeSelect(TimePicker picker, Date date) {
        onTimeSelect(picker, new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(date), date);
    }

    public void onTimeSelect(TimePicker picker, String value, Date date) {
    }
}
