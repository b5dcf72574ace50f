/*
 * Shows a row that holds its own horizontal RecyclerView of a PictureBean's logos and turns a
 * click on an inner item into a single selection. Each refreshData sizes the inner list, gives it
 * a horizontal layout and a new InnerHorizontalAdapter, and registers this holder as that
 * adapter's click listener. Inner clicks then rewrite the selection flags and go out to the outer
 * listener with this row's position.
 */
package com.obvora.small.android.view.adapter.viewholder.product;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.obvora.small.android.R;
import com.obvora.small.android.controller.activity.BaseApplication;
import com.obvora.small.android.library.util.ScreenUtil;
import com.obvora.small.android.model.beans.product.PictureBean;
import com.obvora.small.android.view.adapter.products.InnerHorizontalAdapter;
import com.obvora.small.android.view.interfaces.InnerRecycleViewItemClickListener;
import com.obvora.small.android.view.interfaces.RecycleViewItemClickListener;

public class InnerHorizontalViewHolder extends RecycleBaseHolder<PictureBean> implements RecycleViewItemClickListener {


    private Context context = BaseApplication.getContext();
    private RecyclerView hor_recycler_view;
    private InnerHorizontalAdapter innerHorizontalAdapter;

    private InnerRecycleViewItemClickListener mInnerRecycleViewItemClickListener;

    private PictureBean pictureBean;

    public InnerHorizontalViewHolder(View itemView, InnerRecycleViewItemClickListener listener) {
        super(itemView);
        this.mInnerRecycleViewItemClickListener = listener;
        hor_recycler_view = (RecyclerView) itemView.findViewById(R.id.logo_item_recycler_view);
    }


    @Override
    public void refreshData(PictureBean data, int position) {
        super.refreshData(data, position);
        // Kept so onItemClick can reach logLists later.
        pictureBean = data;
        //设置高度
        ViewGroup.LayoutParams layoutParams = hor_recycler_view.getLayoutParams();
        // The row is a quarter of the screen width high, e.g. 1080 px wide gives 270 px.
        layoutParams.height = ScreenUtil.getScreenWidth(context) / 4;
        hor_recycler_view.setLayoutParams(layoutParams);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        hor_recycler_view.setLayoutManager(linearLayoutManager);
        // A new adapter is built on every bind, so it always reflects the bean just bound.
        innerHorizontalAdapter = new InnerHorizontalAdapter(data, BaseApplication.getContext());
        hor_recycler_view.setAdapter(innerHorizontalAdapter);

        innerHorizontalAdapter.setOnItemClickListener(this);
    }

    @Override
    public void onItemClick(View view, int position) {
        // With no outer listener the click is ignored and the selection stays unchanged.
        if (mInnerRecycleViewItemClickListener != null) {

            // Only the clicked index gets 1 and every other item gets 0, e.g. three items with a
            // click on 1 become 0, 1, 0.
            for (int i = 0; i < pictureBean.logLists.size(); i++) {
                if (i == position) {
                    pictureBean.logLists.get(i).selectTag = 1;
                } else {
                    pictureBean.logLists.get(i).selectTag = 0;
                }
            }
            // Rebinds the inner items so their flags redraw.
            innerHorizontalAdapter.notifyDataSetChanged();
            // Reports this row's position in the outer list, while the inner index is only visible
            // through the flags just set.
            mInnerRecycleViewItemClickListener.onInnerItemClick(view, getPosition());
        }
    }

}
