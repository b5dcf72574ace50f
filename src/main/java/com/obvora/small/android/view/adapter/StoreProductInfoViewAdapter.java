/*
 * Backs a RecyclerView grid of products. Each ProductBean in the list given to the constructor
 * becomes one inflated grid cell that shows the product name and its logo image. The list is held
 * by reference, so the item count and binding read whatever the list holds at that moment.
 */
package com.obvora.small.android.view.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.obvora.small.android.R;
import com.obvora.small.android.library.widget.ImageLoader;
import com.obvora.small.android.model.beans.activities.ProductBean;
import com.obvora.small.android.view.adapter.viewholder.HomeGridViewHolder;
import com.obvora.small.android.view.interfaces.RecycleViewItemClickListener;

import java.util.List;

/**
 * 首页实体店铺九宫格设置
 */
public class StoreProductInfoViewAdapter extends RecyclerView.Adapter<HomeGridViewHolder> {

    protected Context mContext;
    protected List<ProductBean> mDatas;
    /**
     * Read only in onCreateViewHolder and passed to each new holder, so it has to be set through
     * setOnItemClickListener before the first cells are created.
     */
    public RecycleViewItemClickListener mRecycleViewItemClickListener;

    public StoreProductInfoViewAdapter(Context context,List<ProductBean> datas){
        this.mContext = context;
        this.mDatas = datas;
    }

    @Override
    public HomeGridViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The cell is inflated with attachToRoot false because RecyclerView attaches item views
        // itself, while the parent still supplies the layout params.
        HomeGridViewHolder holder = new HomeGridViewHolder(LayoutInflater.from(mContext).inflate(R.layout.product_grid_view_item,parent,false),mRecycleViewItemClickListener);
        return holder;
    }

    @Override
    public void onBindViewHolder(HomeGridViewHolder holder, int position) {
      holder.tv.setText(mDatas.get(position).products_name);
        // Image loading is handed to ImageLoader with the cell's ImageView as the target.
        ImageLoader.loadImage(mDatas.get(position).products_logo,holder.imageView);
    }

    public void setOnItemClickListener(RecycleViewItemClickListener listener){
        this.mRecycleViewItemClickListener = listener;
    }
    @Override
    public int getItemCount() {
        return mDatas.size();
    }
}
