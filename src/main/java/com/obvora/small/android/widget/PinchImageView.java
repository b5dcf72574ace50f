/*
 * A ScaleGestureDetector receives every touch and multiplies the stored scale by each pinch step.
 * The result is applied to the view's scaleX and scaleY, so the whole view grows rather than the
 * image inside it.
 */
package com.obvora.small.android.widget;

import android.content.Context;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

/**
 * ImageView that two fingers zoom between its own size and four times that size.
 */
public class PinchImageView extends AppCompatImageView {

    private static final float MAX_SCALE = 4f;
    private final ScaleGestureDetector detector;
    private float scale = 1f;

    public PinchImageView(Context context) {
        this(context, null);
    }

    public PinchImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        detector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector d) {
                // The scale is clamped to 1 through 4: 3.5 times a factor of 1.5 gives 5.25, kept
                // at 4, and 1.2 times 0.5 gives 0.6, kept at 1.
                scale = Math.max(1f, Math.min(scale * d.getScaleFactor(), MAX_SCALE));
                setScaleX(scale);
                setScaleY(scale);
                return true;
            }
        });
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // All touches go only to the detector, and super.onTouchEvent is not called, so the view
        // handles no clicks through it.
        return detector.onTouchEvent(event);
    }
}
