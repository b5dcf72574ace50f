/*
 * Edit box that draws a thin black underline along its bottom edge whenever it redraws.
 */
package com.obvora.small.android.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.EditText;

/**
 *
 * 自定义编辑框，通过onDraw添加下划线效果
 */
public class MyEditText extends EditText {
	
	private Paint mPaint = new Paint();
	
	public MyEditText(Context context, AttributeSet attrs) {
		super(context, attrs);
		mPaint.setStyle(Paint.Style.STROKE);//设置空心
		mPaint.setColor(Color.BLACK);
	}
	@Override
	public void onDraw(Canvas canvas) {
		// The line is drawn after the superclass, so it sits over the text and background, one
		// pixel above the bottom edge.
		super.onDraw(canvas);
		//绘制下划线
		canvas.drawLine(0, this.getHeight()- 1, this.getWidth() - 1, this.getHeight()- 1, mPaint);
	}
}
