/*
 * Binds a list of image URLs to square ImageViews built in code for a two-column grid. Each cell's
 * side is worked out from the screen width, and binding loads the URL at that position through
 * ImageLoadUtil. The list is held by reference, so the caller's changes appear after a notify
 * call.
 */
package com.obvora.small.android.controller.activity.photo;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.obvora.small.android.util.ImageLoadUtil;

import java.util.List;

/**
 * 店铺图片宫格（两列），最后一项为添加图片的占位图
 */
public class PostArticleImgAdapter extends RecyclerView.Adapter<PostArticleImgAdapter.MyViewHolder> {
    private final Context mContext;
    private final List<String> mDatas;

    public PostArticleImgAdapter(Context context, List<String> datas) {
        mContext = context;
        mDatas = datas;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ImageView imageView = new ImageView(mContext);
        // 7dp converted to pixels and truncated to an int.
        int margin = (int) (7 * mContext.getResources().getDisplayMetrics().density);
        // Screen width minus six margins, halved: at 1080px and density 3 the margin is 21, giving
        // (1080 - 126) / 2 = 477 px per side.
        int size = (mContext.getResources().getDisplayMetrics().widthPixels - margin * 6) / 2;
        RecyclerView.LayoutParams lp = new RecyclerView.LayoutParams(size, size);
        lp.setMargins(margin, margin, margin, margin);
        imageView.setLayoutParams(lp);
        // CENTER_CROP fills the square without distorting the picture.
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        return new MyViewHolder(imageView);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        ImageLoadUtil.loadLogoUrlImage(mContext, mDatas.get(position), holder.imageView);
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    public static class MyViewHolder extends RecyclerView.ViewHolder {
        public final ImageView imageView;

        MyViewHolder(ImageView itemView) {
            super(itemView);
            imageView = itemView;
        }
    }
}
