/*
 * Rows for a single-choice dialog list. Each string becomes a dialog_single_chioce_item row
 * showing that text, and the check icon appears only on the row whose index matches the
 * ChoicePosition. The adapter relies on MyBaseAdapter's single-type recycling, so initView resets
 * the background and the icon on every bind.
 */
package com.obvora.small.android.view.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.obvora.small.android.R;
import com.obvora.small.android.view.ui.view.ChoicePosition;

import java.util.List;

public class SingleChoiceDialogListViewAdapter extends MyBaseAdapter<String, SingleChoiceDialogListViewAdapter.SingleChoiceDialogListViewAdapterHolder> {
	/**
	 * Read on every bind, so a changed position shows up on the next redraw.
	 */
	private ChoicePosition defaultPosition;

	protected SingleChoiceDialogListViewAdapter(Context context, List<String> list) {
		super(context, list);
	}

	public SingleChoiceDialogListViewAdapter(Context context, List<String> list, ChoicePosition defaultPosition) {
		super(context, list);
		this.defaultPosition=defaultPosition;
	}

	@Override
	public View getViewItem() {
		return View.inflate(context, R.layout.dialog_single_chioce_item, null);
	}

	@Override
	public SingleChoiceDialogListViewAdapterHolder getViewHolder(View view, int position) {
		return new SingleChoiceDialogListViewAdapterHolder(view);
	}

	@Override
	public void initView(SingleChoiceDialogListViewAdapterHolder viewHolder, View convertView, int position, ViewGroup parent) {
		String str = list.get(position);
		viewHolder.itemText.setText(str);
		// The last row gets its own background. For three items, position 2 gets
		// item_slelect_corner, and positions 0 and 1 get item_slelect.
		if(position==list.size()-1){
			viewHolder.view.setBackgroundResource(R.drawable.item_slelect_corner);
		}else{
			viewHolder.view.setBackgroundResource(R.drawable.item_slelect);
		}
		if(defaultPosition.getPosition()==position){
			viewHolder.icon.setVisibility(View.VISIBLE);
		}else{
			// INVISIBLE keeps the icon's space, so the text lines up on checked and unchecked
			// rows.
			viewHolder.icon.setVisibility(View.INVISIBLE);
		}
	}

	public static class SingleChoiceDialogListViewAdapterHolder extends MyBaseAdapter.ViewHolder {
		private TextView  itemText;
		private ImageView icon;

		public SingleChoiceDialogListViewAdapterHolder(View view) {
			super(view);
			itemText = (TextView) view.findViewById(R.id.single_choice_dialog_text);
			icon=(ImageView)view.findViewById(R.id.single_choice_dialog_icon);
		}

	}

}
