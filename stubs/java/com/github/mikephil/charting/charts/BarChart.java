// Stand-in for MPAndroidChart's BarChart: draws the bars of its data, their values and the x-axis labels, or the no-data text; takes no gestures.
package com.github.mikephil.charting.charts;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;

public class BarChart extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Description and legend are kept but never drawn by this stub, whereas MPAndroidChart draws
     * both and has them enabled by default.
     */
    private final Description description = new Description();
    private final Legend legend = new Legend();
    private final XAxis xAxis = new XAxis();
    /**
     * onDraw never reads axisRight, and the left axis draws only two labels, at the top and bottom
     * of the range, whereas MPAndroidChart draws labels, grid lines and an axis line on both
     * sides.
     */
    private final YAxis axisLeft = new YAxis(), axisRight = new YAxis();
    private BarData data;
    private String noDataText = "No chart data available.";
    private int noDataTextColor = 0xfff7bd33, borderColor = 0xff000000, maxVisibleCount = 100;
    /**
     * drawGridBackground starts true in this stub, whereas MPAndroidChart starts it false.
     */
    private boolean drawBarShadow, drawGridBackground = true, drawValueAboveBar = true;
    private boolean touchEnabled = true, dragEnabled = true, scaleEnabled = true, pinchZoom;
    private float phaseX = 1, phaseY = 1;

    public BarChart(Context context) {
        this(context, null);
    }

    public BarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    private float dp(float v) {
        return v * getResources().getDisplayMetrics().density;
    }

    public Description getDescription() {
        return description;
    }

    public Legend getLegend() {
        return legend;
    }

    public XAxis getXAxis() {
        return xAxis;
    }

    public YAxis getAxisLeft() {
        return axisLeft;
    }

    public YAxis getAxisRight() {
        return axisRight;
    }

    public BarData getData() {
        return data;
    }

    public void setData(BarData data) {
        this.data = data;
        notifyDataSetChanged();
    }

    public void notifyDataSetChanged() {
        if (data != null) data.notifyDataChanged();
        invalidate();
    }

    public void setNoDataText(String text) {
        noDataText = text;
    }

    public void setNoDataTextColor(int color) {
        noDataTextColor = color;
    }

    /** Border colour, used only if borders are drawn, which they are not by default. */
    public void setBorderColor(int color) {
        borderColor = color;
    }

    public void setDrawBarShadow(boolean enabled) {
        drawBarShadow = enabled;
    }

    public void setDrawGridBackground(boolean enabled) {
        drawGridBackground = enabled;
    }

    public void setDrawValueAboveBar(boolean enabled) {
        drawValueAboveBar = enabled;
    }

    public void setMaxVisibleValueCount(int count) {
        maxVisibleCount = count;
    }

    /** The stand-in has no touch, drag, zoom or pinch: these flags are kept but change nothing. */
    public void setTouchEnabled(boolean enabled) {
        touchEnabled = enabled;
    }

    public void setDragEnabled(boolean enabled) {
        dragEnabled = enabled;
    }

    public void setScaleEnabled(boolean enabled) {
        scaleEnabled = enabled;
    }

    public void setPinchZoom(boolean enabled) {
        pinchZoom = enabled;
    }

    /** Reveals the bars left to right over durationX ms and grows them over durationY ms. */
    public void animateXY(final int durationX, final int durationY) {
        final int total = Math.max(1, Math.max(durationX, durationY));
        ValueAnimator a = ValueAnimator.ofFloat(0, 1).setDuration(total);
        a.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator va) {
                float ms = va.getAnimatedFraction() * total;
                phaseX = durationX <= 0 ? 1 : Math.min(1, ms / durationX);
                phaseY = durationY <= 0 ? 1 : Math.min(1, ms / durationY);
                invalidate();
            }
        });
        a.start();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        paint.setTextAlign(Paint.Align.CENTER);
        if (data == null || data.getEntryCount() == 0) {
            paint.setColor(noDataTextColor);
            paint.setTextSize(dp(12));
            canvas.drawText(noDataText, getWidth() / 2f, getHeight() / 2f, paint);
            return;
        }
        paint.setTextSize(dp(10));
        float labelRow = xAxis.isEnabled() ? paint.getFontSpacing() + dp(4) : 0;
        float left = getPaddingLeft() + dp(8), right = getWidth() - getPaddingRight() - dp(8);
        float top = getPaddingTop() + dp(data.getValueTextSize()) + dp(6), bottom = getHeight() - getPaddingBottom() - labelRow;
        boolean atTop = xAxis.getPosition() == XAxis.XAxisPosition.TOP;
        if (atTop) {
            top += labelRow;
            bottom += labelRow;
        }
        float half = data.getBarWidth() / 2, x0 = data.getXMin() - half, x1 = data.getXMax() + half;
        Float min = axisLeft.getAxisMinimum();
        // Without a set minimum, the range runs from the lower of zero and the data minimum up to
        // the data maximum, with no space added, whereas MPAndroidChart pads a computed range by
        // 10% at each end by default.
        float y0 = min != null ? min : Math.min(0, data.getYMin()), y1 = Math.max(data.getYMax(), y0 + 1e-6f);
        float sx = (right - left) / (x1 - x0), sy = (bottom - top) / (y1 - y0);
        if (drawGridBackground) {
            paint.setColor(0xfff0f0f0);
            canvas.drawRect(left, top, right, bottom, paint);
        }
        boolean drawValues = data.getEntryCount() <= maxVisibleCount;
        for (IBarDataSet set : setsOf(data)) {
            for (BarEntry e : set.getValues()) {
                if ((e.getX() - x0) / (x1 - x0) > phaseX) continue;
                float l = left + (e.getX() - half - x0) * sx, r = left + (e.getX() + half - x0) * sx;
                float base = bottom - (Math.max(y0, 0) - y0) * sy, h = (e.getY() - Math.max(y0, 0)) * sy * phaseY;
                if (drawBarShadow) {
                    paint.setColor(0xffd7d7d7);
                    canvas.drawRect(l, top, r, bottom, paint);
                }
                paint.setColor(set.getColor());
                canvas.drawRect(l, Math.min(base, base - h), r, Math.max(base, base - h), paint);
                if (drawValues) {
                    paint.setColor(data.getValueTextColor());
                    paint.setTextSize(dp(data.getValueTextSize()));
                    float y = drawValueAboveBar ? base - h - dp(3) : base - h + paint.getFontSpacing();
                    canvas.drawText(data.getValueFormatter().getFormattedValue(e.getY()), (l + r) / 2, y, paint);
                    paint.setTextSize(dp(10));
                }
            }
        }
        if (xAxis.isEnabled()) {
            paint.setColor(xAxis.getTextColor());
            float step = Math.max(xAxis.getGranularity(), (float) Math.ceil((x1 - x0) / 6 / xAxis.getGranularity()) * xAxis.getGranularity());
            float shift = xAxis.isCenterAxisLabelsEnabled() ? step / 2 : 0, y = atTop ? top - dp(4) : bottom + paint.getFontSpacing();
            for (float v = (float) Math.ceil(x0 / step) * step; v <= x1; v += step) {
                float px = left + (v + shift - x0) * sx;
                if (px < left || px > right) continue;
                canvas.drawText(xAxis.getValueFormatter().getFormattedValue(v), px, y, paint);
                if (xAxis.isDrawGridLinesEnabled()) canvas.drawLine(px - shift * sx, top, px - shift * sx, bottom, paint);
            }
        }
        if (axisLeft.isEnabled()) {
            paint.setColor(axisLeft.getTextColor());
            paint.setTextAlign(Paint.Align.LEFT);
            canvas.drawText(axisLeft.getValueFormatter().getFormattedValue(y1), getPaddingLeft(), top, paint);
            canvas.drawText(axisLeft.getValueFormatter().getFormattedValue(y0), getPaddingLeft(), bottom, paint);
        }
    }

    private static IBarDataSet[] setsOf(BarData data) {
        IBarDataSet[] sets = new IBarDataSet[data.getDataSetCount()];
        for (int i = 0; i < sets.length; i++) sets[i] = data.getDataSetByIndex(i);
        return sets;
    }
}
