/*
 * RecyclerView adapter that shows a list of strings in a grid. Every cell is a
 * StoreInstroPhotoInfoViewHolder built from a_sop_introduct_gridview_item. Position 0 has its own
 * view type, so its holder is built with 1 and all the others with 2. The constructor also
 * publishes the list through the static slist.
 */
package com.obvora.small.android.view.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.obvora.small.android.R;
import com.obvora.small.android.controller.activity.BaseActivity;
import com.obvora.small.android.view.adapter.viewholder.StoreInstroPhotoInfoViewHolder;

import java.util.List;

/**
 * 门店信息---简介---查看照片
 */

public class IntroducedPhotoViewAdapter extends RecyclerView.Adapter<StoreInstroPhotoInfoViewHolder> {

    /**
     * Being static, it holds the list of the most recently constructed instance and is shared by
     * all instances.
     */
    public static List<String> slist;
    private BaseActivity mContext;
    private List<String> list;

    public IntroducedPhotoViewAdapter(BaseActivity context, List<String> list) {
        this.list = list;
        this.slist = list;
        this.mContext = context;
    }

    @Override
    public StoreInstroPhotoInfoViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        StoreInstroPhotoInfoViewHolder holder = null;
        // viewType goes through getItemViewType again, which maps 0 to 0 and 1 to 1. So the holder
        // for position 0 gets 1 and every later holder gets 2.
        switch (getItemViewType(viewType)) {
            case 0:
                holder = new StoreInstroPhotoInfoViewHolder(LayoutInflater.from(mContext)
                        .inflate(R.layout.a_sop_introduct_gridview_item, parent, false), mContext, 1);
                break;
            case 1:
                holder = new StoreInstroPhotoInfoViewHolder(LayoutInflater.from(mContext)
                        .inflate(R.layout.a_sop_introduct_gridview_item, parent, false), mContext, 2);
                break;
            default:
                holder = new StoreInstroPhotoInfoViewHolder(LayoutInflater.from(mContext)
                        .inflate(R.layout.a_sop_introduct_gridview_item, parent, false), mContext, 2);
                break;
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(StoreInstroPhotoInfoViewHolder holder, int position) {
        holder.render(list.get(position));
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Holders are reused only within their own type, so a holder built with 1 only ever shows
        // position 0.
        return (position == 0 ? 0 : 1);
    }
}
