/*
 * Shows a full-screen drop-down popup that lets the user walk a tree of SelectView.Option values,
 * one column per level, and reports the chosen leaf. The constructor runs initData,
 * initContentView and initPopupWindow in that order: the list views use the selection list and
 * adapter list built first, and the popup needs the inflated layout. Each column has its own
 * SelectListAdapter. A click in a column records the selection and empties all deeper columns. It
 * then either fills the next column with the clicked option's children or, for a leaf, dismisses
 * the popup and calls the selected listener. The selectedOptions list is shared by the click
 * handlers and the adapters, which use it to highlight the current choice in each column.
 */
package com.obvora.small.android.view.ui.view;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.obvora.small.android.R;

import java.util.ArrayList;
import java.util.List;

public class SelectPopupWindow extends PopupWindow {
    private List<SelectView.Option> options;
    private boolean allAsFirstOption = true;

    /**
     * Number of columns; each column gets a ListView and an adapter, indexed 0 to levelCount - 1.
     */
    private int levelCount;
    private Context mContext;
    private LinearLayout mSelectView;
    private SelectView.OnSelectedListener onSelectedListener;
    private SelectView.OnOptionClickListener onOptionClickListener;
    /**
     * Current choice per column, compared by identity in getView. It holds three slots, so set()
     * works only for levels 0 to 2.
     */
    private ArrayList<SelectView.Option> selectedOptions;
    private ArrayList<SelectListAdapter> selectListAdapters;


    @SuppressWarnings("unchecked")
    public SelectPopupWindow(Context context, List<SelectView.Option> options, int levelCount, SelectView.OnSelectedListener onSelectedListener, SelectView.OnOptionClickListener onOptionClickListener) {
        super(context);
        mContext = context;
        this.options = options;
        this.levelCount = levelCount;
        this.onSelectedListener = onSelectedListener;
        this.onOptionClickListener = onOptionClickListener;

        initData();
        initContentView();
        initPopupWindow();
    }

    private void initData() {
        selectListAdapters = new ArrayList<SelectListAdapter>(levelCount);
        selectedOptions = new ArrayList<>();
        // The first top-level option starts out selected so that column 0 highlights it; an empty
        // options list fails at get(0). The two null slots stand for columns with no choice yet.
        selectedOptions.add(options.get(0));
        selectedOptions.add(null);
        selectedOptions.add(null);
    }

    @SuppressWarnings("unchecked")
    private void initContentView() {
        LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mSelectView = (LinearLayout) inflater.inflate(R.layout.select_popup_window, null);
        View.OnClickListener dismiss = new View.OnClickListener() {
            @Override
            public void onClick(View newV) {
                dismiss();
            }
        };
        // A tap on this area closes the popup without selecting anything.
        mSelectView.findViewById(R.id.popDismiss_view).setOnClickListener(dismiss);
        LinearLayout selectAreaLayout = (LinearLayout) mSelectView.findViewById(R.id.selectArea_layout);
        SelectListAdapter selectListAdapter;

        ListView listView;
        // Column 0 reuses the ListView from the layout and is filled with the top-level options.
        // Later columns are created here with zero width and weight 1, so all columns share the
        // row width equally; they stay empty until a parent item is clicked.
        for (int i = 0; i < levelCount; i++) {
            if (i == 0) {
                listView = (ListView) mSelectView.findViewById(R.id.area_oneLever_lv);
                // The hasNext flag tells the adapter whether a deeper column exists, which decides
                // whether unselected rows show the vertical divider.
                selectListAdapter = new SelectListAdapter(mContext, i, i != levelCount - 1, options);
            } else {
                //Create all listViews and adapters in initialization.
                listView = new ListView(mContext);
                listView.setDividerHeight(0);
                listView.setLayoutParams(new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1));
                selectAreaLayout.addView(listView);
                //Don't need to initialize options here, options will be initialized when click on the parent listView
                selectListAdapter = new SelectListAdapter(mContext, i, i != levelCount - 1, null);
            }

            selectListAdapters.add(selectListAdapter);
            listView.setAdapter(selectListAdapter);

            // Copied into a final local so each click handler knows its own column.
            final int level = i;
            listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    List<SelectView.Option> tmpOptions;
                    // For deeper columns the list comes from the option chosen one column up,
                    // which is the list this column's adapter was given. For example, a click at
                    // level 1 reads selectedOptions.get(0).getNextLevelOptions().
                    if (level == 0) {
                        tmpOptions = options;
                    } else {
                        tmpOptions = selectedOptions.get(level - 1).getNextLevelOptions();
                    }

                    // The option-click listener is told before the selection changes.
                    if (onOptionClickListener != null) {
                        onOptionClickListener.onOptionClick(level, position, tmpOptions.get(position));
                    }

                    // The choice is recorded before the refresh so getView can highlight it.
                    // Clearing then drops the deeper columns' lists; a click at level 0 with three
                    // columns empties columns 1 and 2.
                    selectedOptions.set(level, tmpOptions.get(position));
                    clearAdapters(level, selectListAdapters);
                    // A leaf ends the walk: the popup closes first, then the listener gets the
                    // option. Otherwise the current column is redrawn for the new highlight and
                    // the next column gets the children. That next adapter exists when levelCount
                    // covers the tree's depth, as SelectView's validation computes it.
                    if (!tmpOptions.get(position).hasNextLevel()) {
                        //If the item don't have sub items, select it.
                        dismiss();
                        onSelectedListener.onSelected(tmpOptions.get(position));
                    } else {
                        //Notify current adapter to refresh items.
                        selectListAdapters.get(level).notifyDataSetChanged();
                        //Initial the adapter at the next level and notify it to refresh items.
                        selectListAdapters.get(level + 1).setOptions(tmpOptions.get(position).getNextLevelOptions());
                        selectListAdapters.get(level + 1).notifyDataSetChanged();
                    }
                }
            });
        }
    }

    /**
     * clear data of the adapters below the level
     *
     * @param level
     * @param selectListAdapters
     */
    private void clearAdapters(int level, ArrayList<SelectListAdapter> selectListAdapters) {
        // Setting the list to null makes getCount return 0, so each deeper column shows as empty.
        for (int i = level + 1; i < selectListAdapters.size(); i++) {
            selectListAdapters.get(i).setOptions(null);
            selectListAdapters.get(i).notifyDataSetChanged();
        }
    }

    //Initialize popupWindow.
    private void initPopupWindow() {
        this.setContentView(mSelectView);// 设置View
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);// 设置弹出窗口的宽
        this.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);// 设置弹出窗口的高
        this.setFocusable(true);// 设置弹出窗口可获取焦点
        this.setAnimationStyle(R.style.style_fade_animation);// 设置动画
        // 设置背景透明度
        ColorDrawable dw = new ColorDrawable(0x50000000);
        // The high byte of the ARGB color is alpha, so the full-screen popup gets a partly
        // transparent black background behind the columns.
        this.setBackgroundDrawable(dw);
    }

    /**
     * Feeds one column. Its list is replaced through setOptions as the user moves through the
     * parent columns, and a null list shows no rows.
     */
    private class SelectListAdapter extends BaseAdapter {
        private Context context;
        private List<SelectView.Option> options;
        private int level;
        private boolean hasNext;

        public SelectListAdapter(Context context, int level, boolean hasNext, List<SelectView.Option> options) {
            this.context = context;
            this.options = options;
            this.level = level;
            this.hasNext = hasNext;
        }

        public void setOptions(List<SelectView.Option> options) {
            this.options = options;
        }

        @Override
        public int getCount() {
            return options != null ? options.size() : 0;
        }

        @Override
        public Object getItem(int position) {
            // Assumes a non-null list; with a null list getCount is 0, so the ListView asks for no
            // items.
            return options.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View contView, ViewGroup parent) {
            ViewHolder viewHolder;
            // Recycled rows keep their ViewHolder in the tag, so the child lookups happen only
            // when a row is first inflated.
            if (contView == null) {
                viewHolder = new ViewHolder();
                LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                contView = inflater.inflate(R.layout.select_item, null, true);
                viewHolder.name = (TextView) contView.findViewById(R.id.content_tv);
                viewHolder.bgView = contView.findViewById(R.id.content_layout);
                viewHolder.verticalDivider = contView.findViewById(R.id.vertical_divider);
                viewHolder.horizontalDivider = contView.findViewById(R.id.horizontal_divider);
                viewHolder.select_iv = (ImageView) contView.findViewById(R.id.select_iv);
                contView.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) contView.getTag();
            }

            if (hasNext) {
                viewHolder.select_iv.setVisibility(View.GONE);
                viewHolder.verticalDivider.setVisibility(View.INVISIBLE);
                viewHolder.horizontalDivider.setVisibility(View.GONE);

            } else {
                viewHolder.select_iv.setVisibility(View.GONE);
                viewHolder.verticalDivider.setVisibility(View.INVISIBLE);
                viewHolder.horizontalDivider.setVisibility(View.GONE);
            }
            // The comparison is by identity, so only the exact Option object stored for this level
            // is highlighted. Unselected rows in columns that have a deeper column show the
            // vertical divider.
            if (options.get(position) == selectedOptions.get(level)) {
                viewHolder.name.setTextColor(contView.getResources().getColor(R.color.colorF39606));
                viewHolder.verticalDivider.setVisibility(View.INVISIBLE);
            } else {
                viewHolder.name.setTextColor(contView.getResources().getColor(R.color.color666666));
                if (hasNext) {
                    viewHolder.verticalDivider.setVisibility(View.VISIBLE);
                }
            }
            viewHolder.name.setText(options.get(position).getOptionName());
            return contView;
        }

        class ViewHolder {
            TextView name;
            View bgView;
            View verticalDivider;
            View horizontalDivider;
            ImageView select_iv;

        }
    }
}
