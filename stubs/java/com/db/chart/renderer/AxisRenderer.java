// Stand-in for WilliamChart's AxisRenderer: only where axis labels go.
package com.db.chart.renderer;

public class AxisRenderer {
    public enum LabelPosition {NONE, OUTSIDE, INSIDE}
}
