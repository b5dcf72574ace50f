/*
 * A TextView that paints a filled circle behind its text in bgColor. The color is read from the
 * common color attribute and falls back to gray. onMeasure makes the view square so the circle
 * fills it, and setBgColor changes the paint and redraws.
 */
package com.teltavel.user.center.main.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.annotation.AttrRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.StyleRes;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

import com.teltavel.user.center.R;

public class DotView extends AppCompatTextView {

    public int bgColor;

    private Paint paint;


    public DotView(@NonNull Context context) {
        super(context);
        init(context, null, 0, 0);
    }

    public void setBgColor(int bgColor) {
        this.bgColor = bgColor;
        // Once init has created the paint, a new color is applied to it and the view is redrawn at
        // once.
        if (paint != null) {
            paint.setColor(bgColor);
            invalidate();
        }
    }

    public DotView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs, 0, 0);
    }

    public DotView(@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs, defStyleAttr, 0);

    }

    /**
     * The width spec is reused for height: a width of exactly 40 px forces a height of exactly 40
     * px.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Square: height follows width
        super.onMeasure(widthMeasureSpec, widthMeasureSpec);
    }

    private void init(@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr,
                      @StyleRes int defStyleRes) {
        // With null attrs the typed array still resolves style defaults; it is recycled right
        // after the single read.
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.userCenterStyle2CommAttr, defStyleAttr, defStyleRes);

        bgColor = ta.getColor(R.styleable.userCenterStyle2CommAttr_common_color_attr, Color.GRAY);
        ta.recycle();

        paint = new Paint(Paint.DITHER_FLAG);
        paint.setStyle(Paint.Style.FILL);//充满
        paint.setColor(bgColor);
        paint.setAntiAlias(true);// 设置画笔的锯齿效果
        setWillNotDraw(false);
    }


    @Override
    protected void onDraw(Canvas canvas) {
        // A color of 0 skips the circle, while the text is still drawn. The radius is half the
        // width with integer division: a 41 px view gets center (20, 20) and radius 20.
        if (bgColor != 0) {
            canvas.drawColor(Color.TRANSPARENT);
            canvas.drawCircle(getWidth() / 2, getHeight() / 2, getWidth() / 2, paint);
        }
        System.out.println("bgColor=" + bgColor);
        // The superclass draws after the circle, so the text sits on top of it.
        super.onDraw(canvas);
    }

}
