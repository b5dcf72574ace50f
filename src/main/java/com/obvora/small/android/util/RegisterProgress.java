/*
 * Marks steps of a three-step progress row: pos n shows the first n image views and gives each the
 * reaching drawable, while any other pos value changes nothing.
 */
package com.obvora.small.android.util;

import android.view.View;
import android.widget.ImageView;

import com.obvora.small.android.R;

/**
 * @excerpt 展示进程进度条
 */
public class RegisterProgress {
    /**
     * Views are only ever shown, never hidden or reset, so lowering pos leaves later steps
     * showing; iv2 and iv3 are touched only when pos reaches 2 and 3, so they may be null below
     * that.
     */
    public static void setImageView(ImageView iv1, ImageView iv2, ImageView iv3, int pos) {
        if (pos == 1) {
            iv1.setVisibility(View.VISIBLE);
            iv1.setImageResource(R.drawable.reaching);
        } else if (pos == 2) {
            iv1.setVisibility(View.VISIBLE);
            iv1.setImageResource(R.drawable.reaching);
            iv2.setVisibility(View.VISIBLE);
            iv2.setImageResource(R.drawable.reaching);
        } else if (pos == 3) {
            iv1.setVisibility(View.VISIBLE);
            iv1.setImageResource(R.drawable.reaching);
            iv2.setVisibility(View.VISIBLE);
            iv2.setImageResource(R.drawable.reaching);
            iv3.setVisibility(View.VISIBLE);
            iv3.setImageResource(R.drawable.reaching);
        }
    }

}
