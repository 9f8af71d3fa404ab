/* Stand-in for MPAndroidChart's LineDataSet: points with their line and circle style. */
package com.github.mikephil.charting.data;

import android.content.Context;
import android.support.v4.content.ContextCompat;

import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class LineDataSet implements ILineDataSet {

    private final List<Entry> entries;
    private List<Integer> colors = Collections.singletonList(0xFF8CEAFF);
    private List<Integer> circleColors = colors;
    private float circleRadius = 8f;
    private float lineWidth = 1f;
    private boolean drawValues = true;
    private int valueTextColor = 0xFF000000;
    private float valueTextSize = 17f;

    public LineDataSet(List<Entry> entries, String label) {
        // The label is ignored in this stub, unlike MPAndroidChart, which keeps it as the set's
        // label.
        this.entries = entries;
    }

    @Override
    public List<Entry> getEntries() {
        return entries;
    }

    @Override
    public List<Integer> getColors() {
        return colors;
    }

    /** Colour resources, resolved through the context. */
    public void setColors(int[] colors, Context context) {
        this.colors = resolve(colors, context);
    }

    @Override
    public List<Integer> getCircleColors() {
        return circleColors;
    }

    public void setCircleColors(List<Integer> colors) {
        circleColors = colors;
    }

    /** Colour resources, resolved through the context. */
    public void setCircleColors(int[] colors, Context context) {
        circleColors = resolve(colors, context);
    }

    @Override
    public float getCircleRadius() {
        return circleRadius;
    }

    public void setCircleRadius(float radius) {
        // Stores the radius as given, while MPAndroidChart converts it from dp to pixels and
        // ignores radii below 1.
        circleRadius = radius;
    }

    @Override
    public float getLineWidth() {
        return lineWidth;
    }

    public void setLineWidth(float width) {
        lineWidth = width;
    }

    @Override
    public boolean isDrawValuesEnabled() {
        return drawValues;
    }

    public void setDrawValues(boolean enabled) {
        drawValues = enabled;
    }

    @Override
    public int getValueTextColor() {
        return valueTextColor;
    }

    public void setValueTextColor(int color) {
        valueTextColor = color;
    }

    @Override
    public float getValueTextSize() {
        return valueTextSize;
    }

    public void setValueTextSize(float size) {
        valueTextSize = size;
    }

    private static List<Integer> resolve(int[] colorResources, Context context) {
        List<Integer> resolved = new ArrayList<>();
        for (int resource : colorResources) resolved.add(ContextCompat.getColor(context, resource));
        return resolved;
    }
}
