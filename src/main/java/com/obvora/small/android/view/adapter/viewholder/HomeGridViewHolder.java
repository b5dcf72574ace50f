/*
 * A RecyclerView holder for a home-screen grid cell holding an icon and a label. A click anywhere
 * on the cell is passed to the supplied item listener together with the cell's position.
 */
package com.obvora.small.android.view.adapter.viewholder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.obvora.small.android.R;
import com.obvora.small.android.view.interfaces.RecycleViewItemClickListener;

/**
 * 首页gridview
 * 
 */
public class HomeGridViewHolder extends RecyclerView.ViewHolder implements
        View.OnClickListener {

    public TextView tv;
    public ImageView imageView;
    public RecycleViewItemClickListener mRecycleViewItemClickListener;
    public HomeGridViewHolder(View view,
            RecycleViewItemClickListener recycleViewItemClickListener) {
        super(view);
        this.mRecycleViewItemClickListener = recycleViewItemClickListener;
        tv = (TextView) view.findViewById(R.id.icon_name);
        imageView = (ImageView) view.findViewById(R.id.icon_img);
        // The whole item view is the click target, not just the icon or the label.
        view.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // A null listener is allowed; clicks are then ignored.
        if (mRecycleViewItemClickListener != null) {

            mRecycleViewItemClickListener.onItemClick(v, getPosition());

        }
    }

}
