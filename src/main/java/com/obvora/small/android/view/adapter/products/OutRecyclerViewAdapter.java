/*
 * Drives an outer RecyclerView whose rows form a mixed BaseBean list. getItemViewType maps each
 * bean to a type id, and onCreateViewHolder turns that id into a holder. A PictureBean row gets a
 * holder that hosts a nested list and receives the inner click listener. A TypeTextBean row gets a
 * plain text holder. onBindViewHolder then passes the bean and its position to the holder's
 * refreshData.
 */
package com.obvora.small.android.view.adapter.products;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.obvora.small.android.R;
import com.obvora.small.android.model.beans.product.BaseBean;
import com.obvora.small.android.model.beans.product.PictureBean;
import com.obvora.small.android.model.beans.product.TypeTextBean;
import com.obvora.small.android.view.adapter.viewholder.product.CommonItemViewHolder;
import com.obvora.small.android.view.adapter.viewholder.product.InnerHorizontalViewHolder;
import com.obvora.small.android.view.adapter.viewholder.product.RecycleBaseHolder;
import com.obvora.small.android.view.interfaces.InnerRecycleViewItemClickListener;

import java.util.List;

public class OutRecyclerViewAdapter extends RecyclerView.Adapter<RecycleBaseHolder> {

    private final int TYPE_ID_ONE = 1;
    private final int TYPE_ID_TWO = 2;
    /**
     * This is the type getItemViewType returns for a bean that is neither a PictureBean nor a
     * TypeTextBean.
     */
    private final int TYPE_ID_ZERO = 0;
    private List<BaseBean> rootList;
    private Context mContext;
    /**
     * Handed to InnerHorizontalViewHolder only at creation, so set it with
     * setOnInnerItemClickListener before rows are created.
     */
    public InnerRecycleViewItemClickListener mInnerRecycleViewItemClickListener;

    protected LayoutInflater mInflater;

    public OutRecyclerViewAdapter(Context context, List<BaseBean> list) {
        mContext = context;
        rootList = list;
        mInflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public RecycleBaseHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecycleBaseHolder holder = null;
        // The view type already holds the value returned by getItemViewType for the bean, so it
        // selects the holder kind directly.
        // Only results 1 and 2 build a holder; any other result returns null.
        switch (viewType) {
            case TYPE_ID_ONE:
                // Both layouts are inflated with a null parent, so layout params from the root of
                // the layout file are not resolved against the RecyclerView.
                holder = new InnerHorizontalViewHolder(mInflater.inflate(R.layout.common_recycleview, null), mInnerRecycleViewItemClickListener);
                break;
            case TYPE_ID_TWO:
                holder = new CommonItemViewHolder(mInflater.inflate(R.layout.product_type, null));
                break;
        }
        return holder;
    }

    public void setOnInnerItemClickListener(InnerRecycleViewItemClickListener listener) {
        this.mInnerRecycleViewItemClickListener = listener;
    }

    @Override
    public void onBindViewHolder(RecycleBaseHolder holder, int position) {
        // Binding does not look at the view type; each holder gets the raw bean at that position.
        holder.refreshData(rootList.get(position), position);
    }

    @Override
    public int getItemCount() {
        return rootList.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Example: for the list [PictureBean, TypeTextBean], row 0 gets type 1 and an
        // InnerHorizontalViewHolder, and row 1 gets type 2 and a CommonItemViewHolder.
        BaseBean baseBean = rootList.get(position);
        if (baseBean instanceof PictureBean) {
            return TYPE_ID_ONE;
        } else if (baseBean instanceof TypeTextBean) {
            return TYPE_ID_TWO;
        }
        return TYPE_ID_ZERO;
    }
}
