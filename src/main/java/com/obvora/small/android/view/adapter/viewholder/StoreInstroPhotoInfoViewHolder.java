/*
 * A RecyclerView holder that shows one shop-introduction photo. render loads the image and keeps
 * its URL. A tap on the photo opens an image activity for a result, but only when
 * BaseApplication.isBoss is set. The tag constructor argument is not read here.
 */
package com.obvora.small.android.view.adapter.viewholder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.obvora.small.android.R;
import com.obvora.small.android.controller.activity.BaseActivity;
import com.obvora.small.android.controller.activity.BaseApplication;
import com.obvora.small.android.controller.activity.picture.DeMerleteImgActivity;
import com.obvora.small.android.library.widget.ImageLoader;
import com.obvora.small.android.util.crammer.StringUtil;

/**
 * 店铺照片
 */
public class StoreInstroPhotoInfoViewHolder extends RecyclerView.ViewHolder implements
        View.OnClickListener {

    public ImageView photoImg;
    public ImageView coverFlag;
    public ImageView videoFlag;
    private String url;
    private BaseActivity mContext;
    private final int deleteFlag = 10010;
    public StoreInstroPhotoInfoViewHolder(View convertView,BaseActivity context,int tag){
        super(convertView);
        mContext = context;
        photoImg = (ImageView) convertView.findViewById(R.id.iv_shop_introduct_bg);
        photoImg.setOnClickListener(this);
    }

    public void render(String picString) {
        // An empty string skips the image load but is still stored as the URL, so a tap passes
        // that empty value on.
        if (!StringUtil.isEmpty(picString)) {
            ImageLoader.loadImage(picString,photoImg);
        }

        url = picString;
    }

    @Override
    public void onClick(View v) {
        if (BaseApplication.isBoss){
            // The request code deleteFlag is the value the calling activity's onActivityResult
            // must check to recognise this result.
            mContext.startActivityForResult(DeMerleteImgActivity.newIntent(mContext, url),deleteFlag);
        }

    }

}
