// Stand-in for MPAndroidChart 3.1's ValueFormatter: turns a value into the text the chart draws.
package com.github.mikephil.charting.formatter;

public abstract class ValueFormatter {
    public String getFormattedValue(float value) {
        return String.valueOf(value);
    }
}
