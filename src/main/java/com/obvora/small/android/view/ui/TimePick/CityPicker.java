/*
 * The constructor builds two NumberPickers and places them side by side. Both report changes to
 * this view, which passes both current values, as two-digit strings, to the listener given to
 * setCity. Setting the listener is optional: with none set, changes are ignored.
 */
package com.obvora.small.android.view.ui.TimePick;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

/**
 * 营业时间选择：时（00-23）、分（00-59）两列滚轮，变化时回调 testCity.cityAll(时, 分)
 */
public class CityPicker extends LinearLayout implements NumberPicker.OnValueChangeListener {
    private final NumberPicker hourPicker;
    private final NumberPicker minutePicker;
    private testCity city;

    public interface testCity {
        void cityAll(String sheng, String shi);
    }

    public CityPicker(Context context) {
        this(context, null);
    }

    public CityPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        // Hours run 0–23 and minutes 0–59, and each index equals the value it displays.
        hourPicker = create(context, 24);
        minutePicker = create(context, 60);
    }

    private NumberPicker create(Context context, int count) {
        String[] values = new String[count];
        for (int i = 0; i < count; i++) {
            values[i] = format(i);
        }
        NumberPicker picker = new NumberPicker(context);
        picker.setMinValue(0);
        picker.setMaxValue(count - 1);
        picker.setDisplayedValues(values);
        // Blocking descendant focus keeps the picker's inner text field from taking focus, so
        // values change by scrolling rather than typing.
        picker.setDescendantFocusability(FOCUS_BLOCK_DESCENDANTS);
        picker.setOnValueChangedListener(this);
        // Width 0 with weight 1 splits the row evenly between the wheels.
        addView(picker, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        return picker;
    }

    private static String format(int value) {
        // Pads to two digits: 7 becomes "07", while 12 stays "12".
        return value < 10 ? "0" + value : String.valueOf(value);
    }

    /**
     * 选中时、分，如 ("08", "30")；无法解析的值忽略
     */
    public void SetTime(String hour, String minute) {
        try {
            // Non-numeric text or null throws and ends the call. If only the minute fails, the
            // hour has already moved.
            hourPicker.setValue(Integer.parseInt(hour.trim()));
            minutePicker.setValue(Integer.parseInt(minute.trim()));
        } catch (Exception ignored) {
        }
    }

    public void setCity(testCity city) {
        this.city = city;
    }

    @Override
    public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
        // A change on either wheel reports both current values; hour 8 and minute 5 arrive as
        // "08", "05".
        if (city != null) {
            city.cityAll(format(hourPicker.getValue()), format(minutePicker.getValue()));
        }
    }
}
