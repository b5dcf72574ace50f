/*
 * A banner carousel built on AutoScrollPager in which each data item is an image location string.
 * For each item, getItemView creates an ImageView as wide as the screen with a 16:9 height,
 * center-cropped, and hands the string to ImageLoader to fill it. setData with a type first passes
 * the list to the superclass and then records the type.
 */
package com.obvora.small.android.library.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.obvora.small.android.library.util.ScreenUtil;

import java.util.List;

/**
 * @Description: banner轮播器<br/>
 */
public class CarouselPager extends AutoScrollPager<String> {
    /**
     * Set by setData(List, String) and never read inside this class.
     */
    protected String type;
    public CarouselPager(Context context) {
        super(context);
    }

    public CarouselPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }


    public CarouselPager(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setData(List<String> datas, String type) {
        setData(datas);
        this.type = type;
    }

    @Override
    protected View getItemView(String data) {
        Context context = getContext();
        ImageView imageView = new ImageView(context);
        // The image is sized to the full screen width, not to the pager's measured width.
        int width = ScreenUtil.getScreenWidth(context);
        //高宽比为16:9
        int height = width * 9 / 16;
        imageView.setLayoutParams(new ViewGroup.LayoutParams(width, height));
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        ImageLoader.loadImage(data, imageView);
        ViewGroup vp = (ViewGroup) imageView.getParent();
        if (vp != null) vp.removeView(imageView);
        return imageView;
    }
}
