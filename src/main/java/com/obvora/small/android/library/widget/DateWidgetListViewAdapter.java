/*
 * Supplies the rows for DateListView. Each position shows the item at that position modulo the
 * list size, and the count is a very large multiple of the size, so the wheel scrolls as though
 * the list repeats without end. Row views are inflated from a layout, and the holder sizes each
 * one to a third of the padded screen width and the given row height.
 */
package com.obvora.small.android.library.widget;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ListView;
import android.widget.TextView;

import com.obvora.small.android.R;
import com.obvora.small.android.controller.activity.BaseApplication;
import com.obvora.small.android.library.util.Misc;
import com.obvora.small.android.view.adapter.MyBaseAdapter;

import java.util.List;

// 数据适配器
public class DateWidgetListViewAdapter extends MyBaseAdapter<String, DateWidgetListViewAdapter.DateWidgetListViewAdapterHolder> {

    public ListView listView;
    public boolean isEnlarge;
    public int itemHeight;// item高度

    protected DateWidgetListViewAdapter(Context context, List<String> list) {
        super(context, list);
    }

    protected DateWidgetListViewAdapter(Context context, List<String> list, int itemHeight, boolean isEnlarge, ListView listView) {
        super(context, list);

        this.itemHeight = itemHeight;
        this.isEnlarge = isEnlarge;
        this.listView = listView;
    }

    @Override
    public int getCount() {
        if (context == null || list == null || list.isEmpty()) {
            return 0;
        } else {
            // Integer.MAX_VALUE / 2 is 1073741823; with 12 items the remainder 3 is removed,
            // giving 1073741820, so the last position maps to the last item.
            return Integer.MAX_VALUE / 2 - (Integer.MAX_VALUE / 2) % list.size();// 去余，保证为数据条数的整数倍
        }
    }

    @Override
    public View getViewItem() {
        return View.inflate(context, R.layout.time_picker_list_view_item, null);
    }

    @Override
    public DateWidgetListViewAdapterHolder getViewHolder(View convertView, int position) {
        return new DateWidgetListViewAdapterHolder(convertView, itemHeight);
    }

    @Override
    public void initView(DateWidgetListViewAdapterHolder holder, View convertView, int position, ViewGroup parent) {
        holder.date_widget_text.setText(list.get(position % list.size()));
    }

    public static class DateWidgetListViewAdapterHolder extends com.obvora.small.android.view.adapter.MyBaseAdapter.ViewHolder {

        private TextView date_widget_text;

        public DateWidgetListViewAdapterHolder(final View convertView, int itemHeight) {
            super(convertView);
            date_widget_text = (TextView) convertView.findViewById(R.id.date_widget_text);

            int screenWidth = Misc.getScreenDisplay()[0];
            int paddingW = BaseApplication.getContext().getResources().getDimensionPixelOffset(R.dimen.cm_padding15);
            // With a 1080-pixel screen and 45-pixel padding, each row is (1080 - 90) / 3 = 330
            // pixels wide.
            int bodyW = (screenWidth - (paddingW * 2)) / 3;
            AbsListView.LayoutParams params = new AbsListView.LayoutParams(bodyW, itemHeight);
            convertView.setLayoutParams(params);
        }
    }
}
