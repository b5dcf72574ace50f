// Stand-in for WilliamChart's BarChartView: draws each label's bars, scaled to the largest value, with optional axis labels.
package com.db.chart.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.db.chart.animation.Animation;
import com.db.chart.model.ChartSet;
import com.db.chart.renderer.AxisRenderer;

import java.util.ArrayList;
import java.util.List;

/**
 * Only the first set's labels and value count lay out the slots, and every bar is scaled against
 * the largest value across all sets. LabelPosition.INSIDE is drawn the same as OUTSIDE here.
 */
public class BarChartView extends View {
    private final List<ChartSet> data = new ArrayList<>();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private AxisRenderer.LabelPosition xLabels = AxisRenderer.LabelPosition.OUTSIDE, yLabels = AxisRenderer.LabelPosition.OUTSIDE;
    private Animation animation;
    private float time = 1;

    public BarChartView(Context context) {
        this(context, null);
    }

    public BarChartView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextSize(12 * getResources().getDisplayMetrics().scaledDensity);
    }

    public void addData(ChartSet set) {
        data.add(set);
        invalidate();
    }

    public void reset() {
        data.clear();
        invalidate();
    }

    public BarChartView setXLabels(AxisRenderer.LabelPosition position) {
        xLabels = position;
        return this;
    }

    public BarChartView setYLabels(AxisRenderer.LabelPosition position) {
        yLabels = position;
        return this;
    }

    public void show(Animation anim) {
        animation = anim;
        if (anim == null) {
            time = 1;
            invalidate();
            return;
        }
        ValueAnimator a = ValueAnimator.ofFloat(0, 1).setDuration(anim.duration);
        a.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator va) {
                time = (Float) va.getAnimatedValue();
                invalidate();
            }
        });
        a.start();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (data.isEmpty()) return;
        int n = data.get(0).values.length;
        float max = 0;
        for (ChartSet s : data) for (float v : s.values) max = Math.max(max, v);
        float text = paint.getFontSpacing();
        float left = getPaddingLeft() + (yLabels == AxisRenderer.LabelPosition.NONE ? 0 : paint.measureText(format(max)) + text / 2);
        float bottom = getHeight() - getPaddingBottom() - (xLabels == AxisRenderer.LabelPosition.NONE ? 0 : text);
        float top = getPaddingTop() + text / 2, slot = (getWidth() - getPaddingRight() - left) / Math.max(1, n);
        float barWidth = slot * 0.6f / data.size();
        paint.setTextAlign(Paint.Align.CENTER);
        for (int i = 0; i < n; i++) {
            float x = left + slot * i + slot * 0.2f;
            for (ChartSet s : data) {
                float grown = animation == null ? 1 : animation.progress(i, n, time);
                float h = max <= 0 || i >= s.values.length ? 0 : (bottom - top) * Math.max(0, s.values[i]) / max * grown;
                paint.setColor(s.color);
                canvas.drawRect(x, bottom - h, x + barWidth, bottom, paint);
                x += barWidth;
            }
            paint.setColor(0xff999999);
            if (xLabels != AxisRenderer.LabelPosition.NONE)
                canvas.drawText(data.get(0).labels[i], left + slot * (i + 0.5f), getHeight() - getPaddingBottom() - paint.descent(), paint);
        }
        if (yLabels != AxisRenderer.LabelPosition.NONE) {
            paint.setTextAlign(Paint.Align.LEFT);
            // Only the top value and zero are written on the y axis, where WilliamChart labels
            // evenly spaced steps.
            canvas.drawText(format(max), getPaddingLeft(), top + text / 2, paint);
            canvas.drawText("0", getPaddingLeft(), bottom, paint);
        }
    }

    private static String format(float v) {
        return v == (int) v ? String.valueOf((int) v) : String.valueOf(v);
    }
}
