// Stand-in for WilliamChart's ChartSet: labelled values and their colour.
package com.db.chart.model;

public abstract class ChartSet {
    public final String[] labels;
    public final float[] values;
    public int color = 0xff000000;

    protected ChartSet(String[] labels, float[] values) {
        if (labels.length != values.length) throw new IllegalArgumentException("labels and values differ in length");
        this.labels = labels;
        this.values = values;
    }

    public void setColor(int color) {
        this.color = color;
    }
}
