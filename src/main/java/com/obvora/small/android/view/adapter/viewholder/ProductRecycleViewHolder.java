/*
 * A RecyclerView holder for a product choice row. Clicking the row marks its checkbox image as
 * activated and then reports the click and position to the optional item listener.
 */
package com.obvora.small.android.view.adapter.viewholder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.obvora.small.android.R;
import com.obvora.small.android.view.interfaces.RecycleViewItemClickListener;

public class ProductRecycleViewHolder extends RecyclerView.ViewHolder implements
        View.OnClickListener {

    public ImageView checkBox;
    public TextView productName;
    public RecycleViewItemClickListener mRecycleViewItemClickListener;
    public ProductRecycleViewHolder(View itemView,
            RecycleViewItemClickListener recycleViewItemClickListener) {
        super(itemView);
        this.mRecycleViewItemClickListener = recycleViewItemClickListener;
        checkBox = (ImageView) itemView.findViewById(R.id.chose_product_checkbox);
        productName = (TextView) itemView.findViewById(R.id.product_name_tv);
        // The checkbox starts out not activated. This class sets it back to false only here, so a
        // later deselection has to come from outside the holder.
        checkBox.setActivated(false);
        itemView.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // The checkbox is activated before the listener runs, so the listener already sees the row
        // as chosen.
        checkBox.setActivated(true);
        if (mRecycleViewItemClickListener != null) {
            mRecycleViewItemClickListener.onItemClick(v, getPosition());
        }
    }

}
