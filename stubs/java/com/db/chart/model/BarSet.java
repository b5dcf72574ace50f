// Stand-in for WilliamChart's BarSet.
package com.db.chart.model;

public class BarSet extends ChartSet {
    public BarSet(String[] labels, float[] values) {
        super(labels, values);
    }
}
