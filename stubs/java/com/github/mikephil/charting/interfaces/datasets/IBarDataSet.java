// Stand-in for MPAndroidChart's IBarDataSet.
package com.github.mikephil.charting.interfaces.datasets;

import com.github.mikephil.charting.data.BarEntry;

import java.util.List;

/**
 * Has far fewer methods than MPAndroidChart's interface.
 */
public interface IBarDataSet {
    List<BarEntry> getValues();

    int getColor();
}
