/*
 * A RecyclerView holder for one shop photo tile with optional cover and video markers. The
 * constructor sets which marker is visible from tag. render loads the picture and keeps its URL.
 * When BaseApplication.isBoss is set, a tap opens DeleteImgActivity for that URL and expects a
 * result.
 */
package com.obvora.small.android.view.adapter.viewholder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.obvora.small.android.R;
import com.obvora.small.android.controller.activity.BaseActivity;
import com.obvora.small.android.controller.activity.BaseApplication;
import com.obvora.small.android.controller.activity.picture.DeleteImgActivity;
import com.obvora.small.android.library.widget.ImageLoader;
import com.obvora.small.android.util.crammer.StringUtil;

/**
 * 店铺照片
 */
public class StorePhotoInfoViewHolder extends RecyclerView.ViewHolder implements
        View.OnClickListener {

    public ImageView photoImg;
    public ImageView coverFlag;
    public ImageView videoFlag;
    private String url;
    private BaseActivity mContext;
    private final int deleteFlag = 10010;
    public StorePhotoInfoViewHolder(View convertView,BaseActivity context,int tag){
        super(convertView);
        mContext = context;
        photoImg = (ImageView) convertView.findViewById(R.id.store_photo_img);
        coverFlag  = (ImageView) convertView.findViewById(R.id.cover_flag);
        videoFlag = (ImageView) convertView.findViewById(R.id.video_flag);
        // tag 1 shows only the cover marker, tag 2 shows neither marker, and tag 3 shows only the
        // video marker. Any other tag leaves both markers as the layout defines them.
        if (tag == 1){
            coverFlag.setVisibility(View.VISIBLE);
            videoFlag.setVisibility(View.GONE);
        }else if (tag == 2){
            coverFlag.setVisibility(View.GONE);
            videoFlag.setVisibility(View.GONE);
        }else if (tag == 3){
            coverFlag.setVisibility(View.GONE);
            videoFlag.setVisibility(View.VISIBLE);
        }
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
        // Non-boss users get no response to a tap. For bosses, the result comes back to mContext
        // under request code deleteFlag.
        if (BaseApplication.isBoss){
            mContext.startActivityForResult(DeleteImgActivity.newIntent(mContext, url),deleteFlag);
        }

    }

}
