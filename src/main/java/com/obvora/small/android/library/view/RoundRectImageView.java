/*
 * ImageView that draws only the bitmap given to setImageBitmap, scaled into a square of the view's
 * shorter side with rounded corners. Each onDraw builds a new masked bitmap, which the
 * DrawAllocation suppression allows.
 */
package com.obvora.small.android.library.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.obvora.small.android.R;

@SuppressLint("DrawAllocation") 
public class RoundRectImageView extends ImageView {

	private Context context;
	/**原图资源**/
	private Bitmap mSrc;
	private int mColor;
	private int circle_spaceColor;


	public RoundRectImageView(Context context) {
		super(context);
	}

	public RoundRectImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
	}

	public RoundRectImageView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	@Override
	public void setImageBitmap(Bitmap bm) {
		// super is not called, so ImageView never receives this bitmap and onDraw paints only
		// mSrc.
		this.mSrc = bm;
		invalidate();

	}

	@Override
	protected void onDraw(Canvas canvas) {
		// A 200 x 150 view draws a 150 x 150 image at its top-left corner.
		int height = Math.min(getWidth(), getHeight());
		if (mSrc != null) {
			canvas.drawBitmap(createCircleImage(mSrc, height), 0, 0, null);
		}

	}

	/**
	 *  根据原图和边长绘制圆角图片
	 */
	private Bitmap createCircleImage(Bitmap source, int min) {
		final Paint paint = new Paint();
		paint.setColor(Color.WHITE);
		paint.setAntiAlias(true);
		Bitmap target = Bitmap.createBitmap(min, min, Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(target);
		float roundPx = getResources().getDimension(R.dimen.ui_10_dip);
		// The white rounded square serves as the mask, with its corner radius taken from
		// ui_10_dip.
		canvas.drawRoundRect(new RectF(0,0, min, min), roundPx, roundPx, paint);
		// SRC_IN keeps source pixels only where the mask is opaque; the source is scaled into the
		// square, so a non-square bitmap is stretched.
		paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
		canvas.drawBitmap(source, null, new Rect(0, 0, min, min), paint);
		return target;
	}


}
