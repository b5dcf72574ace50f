/*
 * RecyclerView adapter for a grid of cells, each with a text label and an image taken at the same
 * index from two parallel lists. onCreateViewHolder inflates gridview_item and hands the holder
 * the current click listener. onBindViewHolder then fills in the label and image.
 */
package com.obvora.small.android.view.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.obvora.small.android.R;
import com.obvora.small.android.view.adapter.viewholder.HomeGridViewHolder;
import com.obvora.small.android.view.interfaces.RecycleViewItemClickListener;

import java.util.List;

public class GridViewAdapter extends RecyclerView.Adapter<HomeGridViewHolder> {

    protected Context mContext;

    /**
     * Drawable resource ids paired by index with mDatas. It needs at least as many entries as
     * mDatas, because the count comes from mDatas alone.
     */
    protected List<Integer> mImageId;
    protected List<String> mDatas;

    public RecycleViewItemClickListener mRecycleViewItemClickListener;

    public GridViewAdapter(Context context, List<String> list, List<Integer> mImageId) {
        this.mContext = context;
        this.mDatas = list;
        this.mImageId = mImageId;
    }

    @Override
    public HomeGridViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The holder gets the listener's value at creation, so a later setOnItemClickListener call
        // does not reach holders that already exist.
        HomeGridViewHolder holder = new HomeGridViewHolder(LayoutInflater.from(mContext)
                .inflate(R.layout.gridview_item, parent, false), mRecycleViewItemClickListener);
        return holder;
    }

    @Override
    public void onBindViewHolder(HomeGridViewHolder holder, int position) {
        holder.tv.setText(mDatas.get(position));
        // For position 2, for example, the cell shows mDatas.get(2) and mImageId.get(2).
        holder.imageView.setImageResource(mImageId.get(position));
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    /**设置点击事件监听器
     * */
    public void setOnItemClickListener(RecycleViewItemClickListener listener){
        this.mRecycleViewItemClickListener = listener;
    }
}
