/* Stand-in for MPAndroidChart's ILineDataSet: what a line chart draws of a data set. */
package com.github.mikephil.charting.interfaces.datasets;

import com.github.mikephil.charting.data.Entry;

import java.util.List;

public interface ILineDataSet {

    List<Entry> getEntries();

    List<Integer> getColors();

    List<Integer> getCircleColors();

    float getCircleRadius();

    float getLineWidth();

    boolean isDrawValuesEnabled();

    int getValueTextColor();

    float getValueTextSize();
}
