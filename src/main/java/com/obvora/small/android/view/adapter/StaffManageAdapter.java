/*
 * List adapter that shows StaffRecordListItem rows. Each row is inflated from staff_manage_item
 * and filled by a StaffItemViewHolder.
 */
package com.obvora.small.android.view.adapter;

import android.content.Context;
import android.view.ViewGroup;

import com.obvora.small.android.R;
import com.obvora.small.android.model.beans.activities.StaffRecordListItem;
import com.obvora.small.android.view.adapter.viewholder.StaffItemViewHolder;

public class StaffManageAdapter extends MBaseAdapter<StaffRecordListItem, StaffItemViewHolder> {

	public StaffManageAdapter(Context context) {
		super(context);
	}

	@Override
	public StaffItemViewHolder onCreateViewHolder(int position, ViewGroup parant) {
		// Inflated without a parent, so the root's layout_ attributes in the XML are not applied.
		return new StaffItemViewHolder(mInflater.inflate(R.layout.staff_manage_item, null));
	}

	@Override
	public void onBindViewHolder(StaffItemViewHolder holder, int position) {
		StaffRecordListItem staffListBean = getData(position);
		// The holder renders the record for this position.
		holder.render(staffListBean);
	}
}
