/*
 * Shows a bottom dialog holding a grid of icon-and-text items and reports which one the user taps.
 * The dialog and its views are built lazily by the first show call, so setTitle has no effect
 * until then. Calling setDataList before that only stores the list for the adapter to read later.
 * A tap closes the dialog first and then hands the position and item to the registered listener,
 * while the cancel button only closes it.
 */
package com.obvora.small.android.controller.activity.share;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obvora.small.android.R;
import com.obvora.small.android.view.ui.view.BottomDialog;

import java.util.List;

public class BottomGridSelectDialog implements View.OnClickListener, AdapterView.OnItemClickListener {

    private static final int ITEM_HEIGHT_DP = 50;

    private Context mContext;
    private TextView mTitleView;
    private GridView mGridView;

    private List<BottomGridSelectDialogItem> mItemList;
    private BottomDialog mDialog;
    private OnItemSelectListener mOnItemSelectListener;

    private GridAdapter mGridAdapter;

    private int itemHeight;
    private int itemTextColor;

    /**
     * The one-argument constructor uses the default grey text colour resource; the other
     * constructor takes a colour resource id, not a colour value.
     */
    public BottomGridSelectDialog(Context context) {
        mContext = context;
        itemTextColor = context.getResources().getColor(R.color.color4a4a4a);
    }

    @SuppressWarnings("deprecation")
    public BottomGridSelectDialog(Context context, int grid_textcolor) {
        mContext = context;
        itemTextColor = context.getResources().getColor(grid_textcolor);
    }

    private void initDialog() {
        // Converts the 50 dp row height to pixels for the current screen: at density 2.0 it is 100
        // px, and at 3.0 it is 150 px.
        itemHeight = (int) (ITEM_HEIGHT_DP * mContext.getResources().getDisplayMetrics().density);

        mDialog = new BottomDialog(mContext);

        View root = LayoutInflater.from(mContext).inflate(R.layout.bottom_grid_select_dialog, null, false);
        mGridView = (GridView) root.findViewById(R.id.bottom_dialog_select_dialog_list);
        mTitleView = (TextView) root.findViewById(R.id.bottom_dialog_select_dialog_title);
        root.findViewById(R.id.bottom_dialog_select_dialog_cancel).setOnClickListener(this);

        mDialog.initViewAutoHeight(root);

        //init adapter
        mGridAdapter = new GridAdapter();
        mGridView.setAdapter(mGridAdapter);
        mGridView.setOnItemClickListener(this);
    }

    public void show() {
        // With no items nothing happens, not even building the dialog, so setDataList must come
        // before show.
        if (mItemList == null || mItemList.isEmpty()) {
            return;
        }
        if (mDialog == null) {
            initDialog();
        }
        if (mDialog != null) {
            mDialog.show();
        }
    }

    public void setTitle(String title) {
        if (mTitleView != null) {
            if (TextUtils.isEmpty(title)) {
                mTitleView.setVisibility(View.GONE);
            } else {
                mTitleView.setVisibility(View.VISIBLE);
                mTitleView.setText(title);
            }
        }
    }

    public void setDataList(List<BottomGridSelectDialogItem> items) {
        mItemList = items;
        // The grid is resized only when it already exists; before the first show, the list is just
        // stored.
        if (mGridAdapter != null && mGridView != null && mItemList != null) {
            mGridAdapter.notifyDataSetChanged();
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) mGridView.getLayoutParams();
            // Height is rows times row height plus one pixel per row, so three items at density
            // 2.0 give 3 × 100 + 3 = 303 px. The cast requires the grid's parent to be a
            // LinearLayout.
            layoutParams.height = mItemList.size() * itemHeight + mItemList.size();
        }
    }

    public void setOnItemSelectListener(OnItemSelectListener listener) {
        mOnItemSelectListener = listener;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Without a listener, a tap does nothing and the dialog stays open.
        if (mOnItemSelectListener != null) {
            dismiss();
            mOnItemSelectListener.onItemSelected(position, mItemList.get(position));
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.bottom_dialog_select_dialog_cancel) {
            dismiss();
        }
    }

    public void dismiss() {
        if (mDialog != null) {
            mDialog.dismiss();
        }
    }

    public interface OnItemSelectListener {
        void onItemSelected(int position, BottomGridSelectDialogItem item);
    }

    private class GridAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            // Returns zero when no list has been set, so attaching the adapter before data arrives
            // does not throw.
            return mItemList == null ? 0 : mItemList.size();
        }

        @Override
        public Object getItem(int position) {
            return mItemList.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder viewHolder;
            if (convertView == null) {
                viewHolder = new ViewHolder();
                convertView = LayoutInflater.from(mContext).inflate(R.layout.bottom_grid_item_select_dialog, null);
                viewHolder.icon = (ImageView) convertView.findViewById(R.id.iv_grid_icon);
                viewHolder.textView = (TextView) convertView.findViewById(R.id.tv_grid_text);
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) convertView.getTag();
            }
            // getIcon is passed to setImageResource, so it must be a drawable resource id.
            viewHolder.icon.setImageResource(mItemList.get(position).getIcon());
            viewHolder.textView.setText(mItemList.get(position).getText());
            return convertView;
        }

        class ViewHolder {
            ImageView icon;
            TextView textView;
        }

    }
}
