/*
 * Feeds a RecyclerView with shop introduction images, one per URL string in datas. Each image is
 * shown at full screen width with a width-to-height ratio of 1.77. The size is computed once in
 * the constructor, and the same layout params are applied to every bound image.
 */
package com.obvora.small.android.controller.activity.merchants.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.obvora.small.android.R;
import com.obvora.small.android.library.util.ScreenUtil;
import com.obvora.small.android.util.LOG;
import com.obvora.small.android.util.ResourceManager;
import com.obvora.small.android.util.Utility;

import java.util.List;

/**
 * 展示商家介绍数据适配器
 */
public class ShopRVIntroduceAdapter extends RecyclerView.Adapter<ShopRVIntroduceAdapter.MyViewHolder> {

    private Context context;
    public List<String> datas;
    private double img_heigh;
    private int img_width;
    private  RelativeLayout.LayoutParams img_lp;
    private  RelativeLayout.LayoutParams layout_lp;
    private  int layout_width;

    public ShopRVIntroduceAdapter(Context context, List<String> datas) {
        this.context = context;
        this.datas = datas;
        img_width = ScreenUtil.getScreenWidth(context);    //获取屏幕宽度
        // Height is the width divided by 1.77 and is truncated by the cast below, e.g. a
        // 1080-pixel screen gives 610.17, so 610.
        img_heigh = img_width / 1.77;
        // This one LayoutParams object is handed to every item's ImageView in onBindViewHolder.
        img_lp = new RelativeLayout.LayoutParams(img_width, (int) img_heigh);
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        MyViewHolder holder = new MyViewHolder(LayoutInflater.from(context).inflate(R.layout.item_shop_introduce, parent, false));
        return holder;
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        // The params are applied on every bind, so recycled holders keep the computed size before
        // the image loads.
        holder.iv_shop_introduce.setLayoutParams(img_lp);
        LOG.Info("introduceasd",
                 "datas.get(position):" + datas.get(position));
        Utility.displayImage(datas.get(position), holder.iv_shop_introduce, ResourceManager.sPhotoRoundIconDisplayOptions);
    }

    @Override
    public int getItemCount() {
        // Counts the caller's list directly, so changes to the public datas list show only after
        // the adapter is notified.
        return datas.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        ImageView iv_shop_introduce;

        public MyViewHolder(View view) {
            super(view);
            iv_shop_introduce = (ImageView) view.findViewById(R.id.iv_shop_introduce);
        }
    }
}
