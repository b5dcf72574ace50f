package com.obvora.small.android.controller.activity.photo;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.obvora.small.android.R;
import com.obvora.small.android.library.util.ScreenUtil;
import com.obvora.small.android.model.beans.QueryPhoneBean;
import com.obvora.small.android.util.ImageLoadUtil;
import com.obvora.small.android.util.Utility;

import java.util.List;

public class UploadPicturesAdapter extends RecyclerView.Adapter<UploadPicturesAdapter.MyViewHolder> {

    private final Context mContext;
    private final LayoutInflater mLayoutInflater;
    private PictureHost activity;
    private List<QueryPhoneBean> mDatas;
    private RelativeLayout.LayoutParams img_lp;
    private int img_width;

    public UploadPicturesAdapter(Context context, PictureHost at, List<QueryPhoneBean> datas) {
        mDatas = datas;
        mContext = context;
        this.activity = at;
        mLayoutInflater = LayoutInflater.from(context);
        // Tile side in pixels is a third of the screen width less 20dp. For example, on a 1080px
        // screen where 20dp is 60px, the side is 360 - 60 = 300.
        img_width = ScreenUtil.getScreenWidth(context) / 3 - Utility.dip2px(context, 20);
        // One square LayoutParams instance is built here and applied to every bound cell.
        img_lp = new RelativeLayout.LayoutParams(img_width, img_width);
    }

    public void setDatas(List<QueryPhoneBean> datas) {
        mDatas = datas;
        // A full refresh is used because the new list may differ from the old one in size and
        // order.
        notifyDataSetChanged();
    }


    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyViewHolder(mLayoutInflater.inflate(R.layout.item_upload_pictures_img, parent, false));
    }


    @Override
    public void onBindViewHolder(UploadPicturesAdapter.MyViewHolder holder, final int postion) {
        holder.rl_picase.setLayoutParams(img_lp);

        final String imagePath = mDatas.get(postion).getUrl();
        // The literal string "null" is treated like a missing URL, so such cells show the add icon
        // instead of trying to load it.
        if (TextUtils.isEmpty(imagePath) || imagePath.equals("null") || imagePath == null) {
            holder.imageView.setBackgroundResource(R.drawable.icon_new_add_phone);
        } else {
            ImageLoadUtil.loadLogoUrlImage(mContext, mDatas.get(postion).getUrl(), holder.imageView);
        }

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only position 0 with a resource-scheme URL counts as the add tile. Every other
                // tap, including one on a cell with an empty URL, goes to deletePhone with that
                // cell's bean.
                if (postion == 0 && (!TextUtils.isEmpty(mDatas.get(postion).getUrl()) && !mDatas.get(postion).getUrl().equals("null")) && mDatas.get(0).getUrl().startsWith("android.resource://")) {
                    activity.upload();
                } else {
                    activity.deletePhone(mDatas.get(postion));
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list shows an empty grid instead of throwing.
        return mDatas == null ? 0 : mDatas.size();
    }


    public List<QueryPhoneBean> getImages() {
        return mDatas;
    }

    /**
     * The screen that shows the grid: the add tile calls upload, any other cell deletePhone.
     */
    public interface PictureHost {
        void upload();

        void deletePhone(QueryPhoneBean queryPhoneBean);
    }

    public static class MyViewHolder extends RecyclerView.ViewHolder {

        ImageView imageView;
        RelativeLayout rl_picase;

        public MyViewHolder(View itemView) {
            super(itemView);
            imageView = (ImageView) itemView.findViewById(R.id.sdv);
            rl_picase = (RelativeLayout) itemView.findViewById(R.id.rl_picase);
        }
    }


}
