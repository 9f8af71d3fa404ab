/*
 * Stand-in for MPAndroidChart's com.github.mikephil.charting.charts.LineChart, which is not served:
 * draws each data set as a line with circles in its colours, the x labels through the axis
 * formatter, or its no-data text when it has no data; a tap near a point hands that Entry to the
 * OnChartValueSelectedListener.
 */
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;

import java.util.List;

public class LineChart extends View {

    private static final float TAP_DISTANCE = 48f;

    private final Legend legend = new Legend();
    private final Description description = new Description();
    private final YAxis axisLeft = new YAxis();
    private final YAxis axisRight = new YAxis();
    private final XAxis xAxis = new XAxis();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private LineData data;
    private String noDataText = "No chart data available.";
    private OnChartValueSelectedListener listener;
    private boolean drawGridBackground = true;
    private boolean autoScaleMinMax;
    private boolean doubleTapToZoom = true;
    private boolean dragEnabled = true;
    private boolean highlightPerDrag = true;
    private boolean highlightPerTap = true;
    private boolean drawMarkers = true;
    private boolean pinchZoom;
    private boolean scaleEnabled = true;
    private float visibleYRangeMaximum = Float.MAX_VALUE;
    private final float[] extraOffsets = new float[4];

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public Legend getLegend() {
        return legend;
    }

    public Description getDescription() {
        return description;
    }

    public YAxis getAxisLeft() {
        return axisLeft;
    }

    public YAxis getAxisRight() {
        return axisRight;
    }

    public XAxis getXAxis() {
        return xAxis;
    }

    public void setData(LineData data) {
        this.data = data;
    }

    public void clear() {
        data = null;
        invalidate();
    }

    public void setNoDataText(String text) {
        noDataText = text;
    }

    public void setOnChartValueSelectedListener(OnChartValueSelectedListener listener) {
        this.listener = listener;
    }

    public void setDrawGridBackground(boolean enabled) {
        drawGridBackground = enabled;
    }

    public void setAutoScaleMinMaxEnabled(boolean enabled) {
        autoScaleMinMax = enabled;
    }

    /**
     * These flags are only stored, and no gesture here zooms, drags or scales, whereas
     * MPAndroidChart's touch handling acts on them.
     */
    public void setDoubleTapToZoomEnabled(boolean enabled) {
        doubleTapToZoom = enabled;
    }

    public boolean isDragEnabled() {
        return dragEnabled;
    }

    public void setDragEnabled(boolean enabled) {
        dragEnabled = enabled;
    }

    public void setHighlightPerDragEnabled(boolean enabled) {
        highlightPerDrag = enabled;
    }

    public void setHighlightPerTapEnabled(boolean enabled) {
        highlightPerTap = enabled;
    }

    public void setDrawMarkers(boolean enabled) {
        drawMarkers = enabled;
    }

    public void setPinchZoom(boolean enabled) {
        pinchZoom = enabled;
    }

    public void setScaleEnabled(boolean enabled) {
        scaleEnabled = enabled;
    }

    /**
     * The axis argument is ignored, and the limit only caps the y span in frame(), while
     * MPAndroidChart applies it to the viewport of the given axis.
     */
    public void setVisibleYRangeMaximum(float maxYRange, YAxis.AxisDependency axis) {
        visibleYRangeMaximum = maxYRange;
    }

    public void setExtraOffsets(float left, float top, float right, float bottom) {
        extraOffsets[0] = left;
        extraOffsets[1] = top;
        extraOffsets[2] = right;
        extraOffsets[3] = bottom;
    }

    /** Draws the data at once: the stand-in does not animate. */
    public void animateXY(int durationMillisX, int durationMillisY, Easing.EasingOption easingX, Easing.EasingOption easingY) {
        invalidate();
    }

    private boolean hasData() {
        if (data == null) return false;
        for (ILineDataSet set : data.getDataSets()) if (!set.getEntries().isEmpty()) return true;
        return false;
    }

    /** The view positions of the points: {left, top, width, height, minX, minY, spanX, spanY}. */
    private float[] frame() {
        float minX = Float.MAX_VALUE, maxX = -Float.MAX_VALUE, minY = Float.MAX_VALUE, maxY = -Float.MAX_VALUE;
        for (ILineDataSet set : data.getDataSets()) {
            for (Entry entry : set.getEntries()) {
                minX = Math.min(minX, entry.getX());
                maxX = Math.max(maxX, entry.getX());
                minY = Math.min(minY, entry.getY());
                maxY = Math.max(maxY, entry.getY());
            }
        }
        float margin = TAP_DISTANCE / 2;
        float left = extraOffsets[0] + margin + axisLeft.getXOffset();
        float top = extraOffsets[1] + margin;
        float width = getWidth() - left - extraOffsets[2] - margin;
        float height = getHeight() - top - extraOffsets[3] - margin - xAxis.getTextSize() * 2;
        return new float[]{left, top, width, height, minX, minY, Math.max(maxX - minX, 1f), Math.min(Math.max(maxY - minY, 1f), visibleYRangeMaximum)};
    }

    private float viewX(float[] frame, Entry entry) {
        return frame[0] + (entry.getX() - frame[4]) / frame[6] * frame[2];
    }

    private float viewY(float[] frame, Entry entry) {
        return frame[1] + frame[3] - (entry.getY() - frame[5]) / frame[7] * frame[3];
    }

    /**
     * Draws no legend, description, grid lines, axis lines or y labels, all of which
     * MPAndroidChart draws when they are enabled.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        if (!hasData()) {
            paint.setColor(Color.rgb(0xF7, 0xBD, 0x33));
            paint.setTextAlign(Paint.Align.CENTER);
            paint.setTextSize(36f);
            canvas.drawText(noDataText, getWidth() / 2f, getHeight() / 2f, paint);
            return;
        }
        if (drawGridBackground) canvas.drawColor(Color.rgb(240, 240, 240));
        float[] frame = frame();
        for (ILineDataSet set : data.getDataSets()) {
            List<Entry> entries = set.getEntries();
            for (int i = 0; i < entries.size(); i++) {
                Entry entry = entries.get(i);
                float x = viewX(frame, entry), y = viewY(frame, entry);
                if (i > 0) {
                    paint.setColor(set.getColors().get((i - 1) % set.getColors().size()));
                    paint.setStrokeWidth(set.getLineWidth());
                    canvas.drawLine(viewX(frame, entries.get(i - 1)), viewY(frame, entries.get(i - 1)), x, y, paint);
                }
                paint.setColor(set.getCircleColors().get(i % set.getCircleColors().size()));
                canvas.drawCircle(x, y, set.getCircleRadius(), paint);
                if (set.isDrawValuesEnabled()) {
                    paint.setColor(set.getValueTextColor());
                    paint.setTextSize(set.getValueTextSize());
                    canvas.drawText(String.valueOf(entry.getY()), x, y - set.getCircleRadius() * 2, paint);
                }
                if (xAxis.isEnabled() && xAxis.isDrawLabelsEnabled()) {
                    paint.setColor(xAxis.getTextColor());
                    paint.setTextSize(xAxis.getTextSize());
                    paint.setTextAlign(Paint.Align.CENTER);
                    canvas.drawText(xAxis.getValueFormatter().getFormattedValue(entry.getX(), xAxis), x, getHeight() - extraOffsets[3], paint);
                }
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Any ACTION_UP counts as a tap, even one ending a drag. The first point within 48 pixels
        // wins, in set order, where MPAndroidChart picks the closest entry. Tapping a selected
        // point again here selects it again, where MPAndroidChart deselects it.
        if (event.getAction() != MotionEvent.ACTION_UP || listener == null || !highlightPerTap) return true;
        if (!hasData()) return true;
        float[] frame = frame();
        List<ILineDataSet> sets = data.getDataSets();
        for (int index = 0; index < sets.size(); index++) {
            for (Entry entry : sets.get(index).getEntries()) {
                if (Math.hypot(viewX(frame, entry) - event.getX(), viewY(frame, entry) - event.getY()) <= TAP_DISTANCE) {
                    listener.onValueSelected(entry, new Highlight(entry.getX(), entry.getY(), index));
                    return true;
                }
            }
        }
        listener.onNothingSelected();
        return true;
    }
}
