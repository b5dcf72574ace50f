/*
 * Grouped recycler adapter for receipt records. Each RecordListHeader is a group with a header row
 * of day totals and one child row per RecordListSubItem, and groups have no footers. The activity
 * replaces the groups with setRecordLists for a first page and appends with addRecordLists for
 * later pages. Both methods ignore null and then notify the whole adapter.
 */
package com.obvora.small.android.ui.receipt;

import android.content.Context;
import android.view.View;

import com.donkingliang.groupedadapter.adapter.GroupedRecyclerViewAdapter;
import com.donkingliang.groupedadapter.holder.BaseViewHolder;
import com.obvora.small.android.R;
import com.obvora.small.android.data.bean.receipt.RecordListHeader;
import com.obvora.small.android.data.bean.receipt.RecordListSubItem;
import com.obvora.small.android.util.SimpleDateFormatUtil;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class ReceiptManagerListAdapter extends GroupedRecyclerViewAdapter {

	/**
	 * Created in the constructor and afterwards only cleared or extended, so getRecordLists
	 * returns the same live list the activity inspects.
	 */
	private List<RecordListHeader> recordLists;
	/**
	 * Prefixes money values with the yuan sign, so "35.00" renders as "￥35.00".
	 */
	private final String FORMAT_STR = "￥%s";

	public ReceiptManagerListAdapter(Context context) {
		super(context);
		recordLists = new ArrayList<>();
	}

	public void setRecordLists(List<RecordListHeader> data) {
		// A null list leaves the current groups in place, so a refresh without data keeps showing
		// the old rows.
		if (data != null) {
			recordLists.clear();
			recordLists.addAll(data);
			notifyDataChanged();
		}
	}

	public void addRecordLists(List<RecordListHeader> data) {
		if (data != null) {
			// Incoming groups are appended as separate groups, so a day already shown is not
			// merged with the same day arriving on the next page.
			recordLists.addAll(data);
			notifyDataChanged();
		}
	}

	@Override public int getGroupCount() {
		return recordLists == null ? 0 : recordLists.size();
	}

	@Override public int getChildrenCount(int groupPosition) {
		return recordLists == null ? 0 : recordLists.get(groupPosition).getList().size();
	}

	public List<RecordListHeader> getRecordLists() {
		return recordLists;
	}

	@Override public boolean hasHeader(int groupPosition) {
		return true;
	}

	@Override public boolean hasFooter(int groupPosition) {
		return false;
	}

	@Override public int getHeaderLayout(int viewType) {
		return R.layout.view_payee_receipt_list_header;
	}

	@Override public int getFooterLayout(int viewType) {
		return 0;
	}

	@Override public int getChildLayout(int viewType) {
		return R.layout.item_payee_receipt_list;
	}

	@Override public void onBindFooterViewHolder(BaseViewHolder holder, int position) {

	}

	@Override public void onBindHeaderViewHolder(BaseViewHolder holder, int groupPosition) {
		holder.setVisible(R.id.item_payee_receipt_header_date_hint, View.GONE);
		RecordListHeader header = recordLists.get(groupPosition);
		// A header whose time text equals today's date in yyyy-MM-dd form gets a today marker
		// appended. Other dates show unchanged.
		holder.setText(R.id.item_payee_receipt_header_date, header.getTime() + (header.getTime().equals(SimpleDateFormatUtil.formatDate("yyyy-MM-dd", new Date())) ? "(今天)" : ""));
		holder.setText(R.id.item_payee_receipt_header_amount, String.format(FORMAT_STR, header.getReceive_money_all()));
		holder.setText(R.id.item_payee_receipt_header_return_money, String.format(FORMAT_STR, header.getFeedback_all()));
		holder.setText(R.id.item_payee_receipt_header_num, String.valueOf(header.getTotal_all()));
	}

	@Override public void onBindChildViewHolder(BaseViewHolder holder, int groupPosition, int childPosition) {
		// The divider shows under every child except the last in its group. With three children,
		// positions 0 and 1 show it, and position 2 hides it while keeping its space.
		holder.setVisible(R.id.line, childPosition != getChildrenCount(groupPosition) - 1 ? View.VISIBLE : View.INVISIBLE);
		RecordListSubItem subItem = recordLists.get(groupPosition).getList().get(childPosition);
		holder.setText(R.id.item_payee_receipt_user_name, subItem.getName_phone());
		holder.setText(R.id.item_payee_receipt_time, subItem.getTime());
		holder.setText(R.id.item_payee_receipt_amount, String.format(FORMAT_STR, subItem.getReceive_money()));
		holder.setText(R.id.item_payee_receipt_return_money, String.format(FORMAT_STR, subItem.getFeedback()));
	}
}
