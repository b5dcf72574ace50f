/*
 * Draws a horizontal row of dot images that marks the current page, and the current dot is the one
 * in the disabled state. setAllPoints rebuilds the dots with the first one current, and
 * setCurPoint then moves the mark, using cutItem to re-enable the previous dot.
 */
package com.obvora.small.android.library.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.obvora.small.android.R;

public class PagerIndicator  extends LinearLayout{
	/**
	 * Index of the disabled dot; it stays -1 until setAllPoints runs with a positive size.
	 */
	private int cutItem=-1;

	public PagerIndicator(Context context) {
		super(context);
		init();
	}

	public PagerIndicator(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}

	public PagerIndicator(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init();
	}

	public void init(){
		setOrientation(LinearLayout.HORIZONTAL);
		setGravity(Gravity.CENTER_VERTICAL);
	}
	
	public void setAllPoints(int size){
		removeAllViews();
		if (size < 1) {
			return;
		}
		int dividerMargin = getContext().getResources().getDimensionPixelOffset(R.dimen.cm_padding6_67);
		for (int i = 0; i < size; i++) {
			ImageView item = new ImageView(getContext());
			item.setBackgroundResource(R.drawable.home_wealth_point_bg);
			if(i ==0){
				item.setEnabled(false);
			}else{
				item.setEnabled(true);
			}
			LayoutParams param = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
			if (i!=0) {
				param.leftMargin = dividerMargin;
			}
			item.setLayoutParams(param);
			addView(item);
		}
		cutItem=0;
	}
	public void setCurPoint(int item){
		final int count = getChildCount();
		if (count <= 0) {
			return;
		}
		if (item < 0) {
			item = 0;
		}
		// Out-of-range indexes are clamped: with four dots, 7 becomes 3 and -2 becomes 0.
		if (item >= count) {
			item = count -1;
		}
		getChildAt(cutItem).setEnabled(true);
		getChildAt(item).setEnabled(false);
		cutItem=item;
		
	}

}
