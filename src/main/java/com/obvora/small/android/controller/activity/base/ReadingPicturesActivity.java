/*
 * Shows one picture full screen from the "url" extra. When the "isvertical" extra is true the
 * picture goes into photo_img. Otherwise iv_reading_pictures_v is shown, its layout size is
 * doubled, and the image is then loaded into it. Close just finishes, while delete finishes with
 * result code ConfigUtils.PHONEDETELE and an empty "url" extra.
 */
package com.obvora.small.android.controller.activity.base;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.obvora.small.android.R;
import com.obvora.small.android.library.widget.ImageLoader;
import com.obvora.small.android.util.ConfigUtils;
import com.obvora.small.android.util.ImageLoadUtil;

public class ReadingPicturesActivity extends Activity implements View.OnClickListener {
    ImageView iv_reading_pictures_v;
    RelativeLayout iv_close, iv_delete;
    /**
     * Replaced in onCreate by getStringExtra, which returns null when the caller sent no "url".
     */
    String url = "";
    boolean isvertical = false;
    ImageView photo_img;
    Intent mIntent;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.a_reading_pictures);
        iv_reading_pictures_v = (ImageView) findViewById(R.id.iv_reading_pictures_v);
        photo_img = (ImageView) findViewById(R.id.photo_img);
        iv_delete = (RelativeLayout) findViewById(R.id.iv_delete);
        iv_delete.setOnClickListener(this);
        iv_close = (RelativeLayout) findViewById(R.id.iv_close);
        iv_close.setOnClickListener(this);
        isvertical = getIntent().getBooleanExtra("isvertical",false);
        url = getIntent().getStringExtra("url");
        if (isvertical){
            photo_img.setVisibility(View.VISIBLE);
            ImageLoader.loadImage(url,photo_img);
        }else{
            iv_reading_pictures_v.setVisibility(View.VISIBLE);
            zoomInViewSize();//缩放
            ImageLoadUtil.loadLogoUrlImage(this, url,iv_reading_pictures_v,0);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_close:
                finish();
                break;
            case R.id.iv_delete:
                mIntent = new Intent();
                // The empty "url" extra is what the caller receives in place of the removed
                // picture.
                mIntent.putExtra("url", "");
                setResult(ConfigUtils.PHONEDETELE, mIntent);
                finish();
                break;
        }
    }

    /**
     * Doubles the layout width and height, so 150 by 200 becomes 300 by 400. This relies on the
     * layout giving the view a fixed size, since MATCH_PARENT and WRAP_CONTENT are negative
     * constants.
     */
    private void zoomInViewSize() {
        View img1 = findViewById(R.id.iv_reading_pictures_v);//获得view对象

        ViewGroup.LayoutParams lp = img1.getLayoutParams();//获得参数

        lp.width = lp.width * 2;

        lp.height = lp.height * 2;

        img1.setLayoutParams(lp);//给你的ImageView设置参数

    }

    /**
     * Halves both sizes with integer division, so 301 becomes 150. Only even sizes return exactly
     * to what zoomInViewSize started from.
     */
    private void zoomOutViewSize() {
        View img1 = findViewById(R.id.iv_reading_pictures_v);//获得view对象

        ViewGroup.LayoutParams lp = img1.getLayoutParams();//获得参数

        lp.width = lp.width / 2;

        lp.height = lp.height / 2;

        img1.setLayoutParams(lp);//给你的ImageView设置参数

    }
}
