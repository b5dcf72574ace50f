// Stand-in for MPAndroidChart's BarData: the bar series with their bar width, value text style and the range they span.
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;

import java.util.List;

public class BarData {
    private final List<IBarDataSet> sets;
    private float barWidth = 0.85f, valueTextSize = 8, xMin, xMax, yMin, yMax;
    private int valueTextColor = 0xff000000;
    private ValueFormatter formatter = new ValueFormatter() {
    };

    public BarData(List<IBarDataSet> dataSets) {
        sets = dataSets;
        notifyDataChanged();
    }

    /** Recomputes the range after entries changed. */
    public void notifyDataChanged() {
        xMin = yMin = Float.MAX_VALUE;
        xMax = yMax = -Float.MAX_VALUE;
        for (IBarDataSet s : sets)
            for (BarEntry e : s.getValues()) {
                xMin = Math.min(xMin, e.getX());
                xMax = Math.max(xMax, e.getX());
                yMin = Math.min(yMin, e.getY());
                yMax = Math.max(yMax, e.getY());
            }
    }

    public int getDataSetCount() {
        return sets.size();
    }

    public IBarDataSet getDataSetByIndex(int index) {
        return sets.get(index);
    }

    public int getEntryCount() {
        int n = 0;
        for (IBarDataSet s : sets) n += s.getValues().size();
        return n;
    }

    public float getXMin() {
        return xMin;
    }

    public float getXMax() {
        return xMax;
    }

    public float getYMin() {
        return yMin;
    }

    public float getYMax() {
        return yMax;
    }

    public void setBarWidth(float width) {
        barWidth = width;
    }

    public float getBarWidth() {
        return barWidth;
    }

    /**
     * Text size, colour and formatter stay on this object only, whereas MPAndroidChart's BarData
     * hands each of them on to every data set.
     */
    public void setValueTextSize(float sizeDp) {
        valueTextSize = sizeDp;
    }

    public float getValueTextSize() {
        return valueTextSize;
    }

    public void setValueTextColor(int color) {
        valueTextColor = color;
    }

    public int getValueTextColor() {
        return valueTextColor;
    }

    public void setValueFormatter(ValueFormatter f) {
        formatter = f;
    }

    public ValueFormatter getValueFormatter() {
        return formatter;
    }
}
