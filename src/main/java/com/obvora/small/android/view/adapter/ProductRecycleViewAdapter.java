/*
 * RecyclerView adapter that lists PayProductBean products, one pay_product_list_item row each,
 * showing only base_products_name. The click listener set on the adapter is passed into each
 * holder as it is created.
 */
package com.obvora.small.android.view.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.obvora.small.android.R;
import com.obvora.small.android.model.beans.activities.PayProductBean;
import com.obvora.small.android.view.adapter.viewholder.ProductRecycleViewHolder;
import com.obvora.small.android.view.interfaces.RecycleViewItemClickListener;

import java.util.List;

/**
 * 开通产品---产品列表
 */

public class ProductRecycleViewAdapter extends RecyclerView.Adapter<ProductRecycleViewHolder> {
	protected Context mContext;

	protected List<PayProductBean> mDatas;

	public RecycleViewItemClickListener mRecycleViewItemClickListener;

	public ProductRecycleViewAdapter(Context mContext, List<PayProductBean> mDatas) {
		this.mContext = mContext;
		this.mDatas = mDatas;
	}

	@Override
	public ProductRecycleViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		// The holder keeps the listener value it was given here. setOnItemClickListener therefore
		// has to come before rows are first created, because later calls do not reach existing
		// holders.
		ProductRecycleViewHolder holder = new ProductRecycleViewHolder(LayoutInflater.from(mContext)
				.inflate(R.layout.pay_product_list_item, parent, false), mRecycleViewItemClickListener);
		return holder;
	}

	@Override
	public void onBindViewHolder(ProductRecycleViewHolder holder, int position) {
		holder.productName.setText(mDatas.get(position).base_products_name);
	}

	@Override
	public int getItemCount() {
		// mDatas must be non-null by the time the RecyclerView asks for the count.
		return mDatas.size();
	}

	/**
	 * 设置点击事件监听器
	 */
	public void setOnItemClickListener(RecycleViewItemClickListener listener) {
		this.mRecycleViewItemClickListener = listener;
	}

}
