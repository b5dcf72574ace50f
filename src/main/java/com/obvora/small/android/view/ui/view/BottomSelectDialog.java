/*
 * Shows a list of choices in a BottomDialog with a title and a cancel view. The caller sets items
 * with setDataList and a listener, then calls show(), which builds the dialog and its list on
 * first use, and only when there are items. The adapter reads the caller's list directly. Choosing
 * a row dismisses the dialog and reports the position and item, while the cancel view only
 * dismisses. setTitle and the height change in setDataList touch views that exist only after the
 * first show().
 */
package com.obvora.small.android.view.ui.view;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.obvora.small.android.R;

import java.util.List;

public class BottomSelectDialog implements View.OnClickListener, AdapterView.OnItemClickListener
{
    private Context mContext;

    private BottomDialog mDialog;

    private TextView mTitleView;

    private ListView mListView;

    private ListAdapter mAdapter;

    private List<BottomSelectDialogItem> mItemList;

    private OnItemSelectListener mOnItemSelectListener;

    private static final int ITEM_HEIGHT_DP = 50;

    private int itemHeight;

    private int itemTextColor;

    public BottomSelectDialog(Context context)
    {
        mContext = context;
        this.itemTextColor = context.getResources().getColor(R.color.color4a4a4a);
    }

    private void initDialog()
    {
        // Converts the row height to pixels: 50 dp at density 2.0 gives 100 px.
        itemHeight = (int) (ITEM_HEIGHT_DP * mContext.getResources().getDisplayMetrics().density);
        mDialog = new BottomDialog(mContext);

        View contentView = LayoutInflater.from(mContext).inflate(R.layout.bottom_select_dialog, null, false);

        mListView = (ListView) contentView.findViewById(R.id.bottom_dialog_select_dialog_list);
        mTitleView = (TextView) contentView.findViewById(R.id.bottom_dialog_select_dialog_title);
        contentView.findViewById(R.id.bottom_dialog_select_dialog_cancel).setOnClickListener(this);

        mDialog.initViewAutoHeight(contentView);

        mAdapter = new ListAdapter();
        mListView.setAdapter(mAdapter);
        mListView.setOnItemClickListener(this);
    }

    public void show()
    {
        // With no items nothing is built or shown, so an empty list never opens an empty dialog.
        if(mItemList == null || mItemList.isEmpty())
        {
            return;
        }
        if(mDialog == null)
        {
            initDialog();
        }

        if(mDialog != null)
        {
            mDialog.show();
        }
    }

    public void setTitle(String title)
    {
        // Before the first show() the title view is null and the call has no effect; null or empty
        // text hides the title.
        if(mTitleView != null)
        {
            if(TextUtils.isEmpty(title))
            {
                mTitleView.setVisibility(View.GONE);
            }
            else
            {
                mTitleView.setVisibility(View.VISIBLE);
                mTitleView.setText(title);
            }
        }
    }

    public void setDataList(List<BottomSelectDialogItem> itemList)
    {
        mItemList = itemList;
        // Before the dialog is built this only keeps the reference; the adapter reads this same
        // list object, so the list is shared rather than copied.
        if(mAdapter != null && mListView != null && mItemList != null)
        {
            mAdapter.notifyDataSetChanged();
            //更新view高度
            LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) mListView.getLayoutParams();
            // Adds one pixel per item for the dividers: 3 items at 100 px give 303 px.
            lp.height = mItemList.size() * itemHeight + mItemList.size();//考虑到分隔栏占用1像素

        }
    }

    public void setOnItemSelectListener(OnItemSelectListener onItemSelectListener)
    {
        mOnItemSelectListener = onItemSelectListener;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id)
    {
        // Without a listener a row click does nothing and the dialog stays open; with one, the
        // dialog is dismissed before the callback runs.
        if(mOnItemSelectListener != null)
        {
            dismiss();
            mOnItemSelectListener.onItemSelected(position, mItemList.get(position));
        }
    }

    @Override
    public void onClick(View v)
    {
        if(v.getId() == R.id.bottom_dialog_select_dialog_cancel)
        {
            dismiss();
        }
    }

    public void dismiss()
    {
        if(mDialog != null)
        {
            mDialog.dismiss();
        }
    }

    public interface OnItemSelectListener
    {
        /**
         * 某个item被选中
         * @param position
         * @param item
         */
        void onItemSelected(int position, BottomSelectDialogItem item);
    }

    private class ListAdapter extends BaseAdapter
    {

        @Override
        public int getCount()
        {
            // A null list counts as empty.
            return mItemList == null ? 0 : mItemList.size();
        }

        @Override
        public Object getItem(int position)
        {
            return mItemList.get(position);
        }

        @Override
        public long getItemId(int position)
        {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent)
        {
            // New rows are built in code with the fixed item height, centered text, the color read
            // in the constructor and a 16 sp size; recycled rows only get their text replaced.
            if(convertView == null)
            {
                TextView textView = new TextView(mContext);
                AbsListView.LayoutParams lp = new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, itemHeight);
                textView.setLayoutParams(lp);
                textView.setGravity(Gravity.CENTER);
                textView.setTextColor(itemTextColor);
                textView.setTextSize(16.F);
                convertView = textView;
            }
            ((TextView)convertView).setText(mItemList.get(position).getItemContent());
            return convertView;
        }
    }
}
