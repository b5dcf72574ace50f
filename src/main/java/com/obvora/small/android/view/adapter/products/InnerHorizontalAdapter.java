/*
 * Adapts the logLists entries of a single PictureBean to an inner RecyclerView. Each entry becomes
 * one product_item cell, which CommonRecycleViewHolder fills from the entry and its position.
 */
package com.obvora.small.android.view.adapter.products;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.obvora.small.android.R;
import com.obvora.small.android.model.beans.product.PictureBean;
import com.obvora.small.android.view.adapter.viewholder.product.CommonRecycleViewHolder;
import com.obvora.small.android.view.interfaces.RecycleViewItemClickListener;

public class InnerHorizontalAdapter extends RecyclerView.Adapter<CommonRecycleViewHolder> {


    /**
     * Passed to holders only when they are created, so set it with setOnItemClickListener before
     * the list is first laid out.
     */
    public RecycleViewItemClickListener mRecycleViewItemClickListener;
    protected LayoutInflater mInflater;
    private PictureBean pictureBean;
    private Context mContext;


    public InnerHorizontalAdapter(PictureBean pictureBean, Context context) {
        this.pictureBean = pictureBean;
        mContext = context;
        // The inflater is fetched once from the context's system service and reused for every
        // cell.
        mInflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public CommonRecycleViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new CommonRecycleViewHolder(mInflater.inflate(R.layout.product_item, parent, false), mContext,mRecycleViewItemClickListener);
    }

    @Override
    public void onBindViewHolder(CommonRecycleViewHolder holder, int position) {
        holder.refreshData(pictureBean.logLists.get(position), position);
    }

    @Override
    public int getItemCount() {
        // The count reads logLists directly, so changes to that list appear only after this
        // adapter is notified.
        return pictureBean.logLists.size();
    }

    public void setOnItemClickListener(RecycleViewItemClickListener recycleViewItemClickListener) {
        this.mRecycleViewItemClickListener = recycleViewItemClickListener;
    }

}
