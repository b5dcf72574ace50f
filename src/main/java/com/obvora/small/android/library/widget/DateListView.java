/*
 * Shows a vertical text wheel, exactly five rows tall, whose middle row is the selection. During a
 * scroll, onScroll turns the pixel offset from getRealScrollY into a size and alpha and hands them
 * to invalidateTextView, which restyles the visible rows so the two around the centre trade size
 * and opacity. When scrolling stops, the offset is rounded to a whole row, the list snaps there,
 * and any listener set through setData receives the centre row's text. Rows come from
 * DateWidgetListViewAdapter, which repeats the list, so an adapter position is reduced modulo the
 * list size to find its item.
 */
package com.obvora.small.android.library.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.os.Build;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListView;
import android.widget.TextView;

import com.obvora.small.android.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 滚轮控件 年、月、日选项
 */

public class DateListView extends ListView {
    // 每页显示多少个item
    public static final int num = 5;
    // item高度
    private int itemHeight = 0;
    // 滚轮上下Item的字体大小
    private int defaultSize;
    // 滚轮中间Item的字体大小
    private int maxSize;
    // 滚轮上下每个Item的透明度（默认为0.4）
    private float defaultAlpha = 0.4f;
    // 滚轮中间Item的透明度（默认为1）
    private float maxAlpha = 1;
    // 滚轮中间Item离上面的Item的数量
    private int centerNumber = num / 2;

    // item选中事件
    public interface OnItemSelectionListener {
        /**
         * Receives the wheel, the centre row's text, the optionPosition given to setData, and the
         * centre row's adapter position before it is reduced modulo the list size.
         */
        void onSelection(DateListView wheel, String text, int position, int currentScoll);
    }

    /**
     * Filled by the setData overload that takes this type, while the other overload fills
     * selectionListener; if both are set, each is notified once scrolling stops.
     */
    private CustomDateWidget.OnItemSelectionListener listener;
    private OnItemSelectionListener selectionListener;
    private int lastRealScolly;// 实际滚动距离
    // 上一次的选择item
    private View lastView;
    // 当前选中的item位置
    private int currentSelectedPosition = centerNumber;
    /**
     * The first setData overload replaces this list with the caller's list, while the second
     * copies items into it.
     */
    private List<String> list = new ArrayList<String>();// 数据集

    private DateWidgetListViewAdapter adapter;

    /**
     * 定义了当前控件所在位置是属于哪一个控件
     */
    private int optionPosition = -1;
    private int minHeightToScroll = 5;

    private Context context;
    int defaultColorId = R.color.cm_black_text6;
    int centerColorId = R.color.cm_blue;

    public DateListView(Context context) {
        super(context);
        // Each constructor reads the same three dimensions before initListView, because the scroll
        // listener and onMeasure depend on itemHeight, defaultSize and maxSize.
        defaultSize = (int) getResources().getDimension(R.dimen.font_size_medium);
        maxSize = (int) getResources().getDimension(R.dimen.font_size_sspecial_large);
        itemHeight = getResources().getDimensionPixelOffset(R.dimen.cm_height2);
        initListView(context);
    }

    public DateListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        defaultSize = (int) getResources().getDimension(R.dimen.font_size_medium);
        maxSize = (int) getResources().getDimension(R.dimen.font_size_sspecial_large);
        itemHeight = getResources().getDimensionPixelOffset(R.dimen.cm_height2);
        initListView(context);
    }

    public DateListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        defaultSize = (int) getResources().getDimension(R.dimen.font_size_medium);
        maxSize = (int) getResources().getDimension(R.dimen.font_size_sspecial_large);
        itemHeight = getResources().getDimensionPixelOffset(R.dimen.cm_height2);

        initListView(context);
    }

    /**
     * 初始化listview 设置滑动监听
     */
    private void initListView(Context context) {
        this.context = context;

        // Build.VERSION.SDK is a string, so it is parsed before the check, and from API level 9
        // overscroll is switched off.
        if (Integer.parseInt(android.os.Build.VERSION.SDK) >= 9) {
            setOverScrollMode(AbsListView.OVER_SCROLL_NEVER);
        }

        setOnScrollListener(new OnScrollListener() {
            public boolean firstOnScroll = true;

            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {

                firstOnScroll = false;
                // Snapping runs only once scrolling stops. An offset that is already a whole
                // number of rows skips the snap, but listeners are still notified.
                if (scrollState == SCROLL_STATE_IDLE) {
                    // Rounds the offset to the nearest row: with itemHeight 100 and offset 260,
                    // 2.6 + 0.5 floors to 3, so row 3 goes to the top and position 5 is the
                    // centre.
                    double num = getRealScrollY() / (double) itemHeight;
                    currentSelectedPosition = (int) Math.floor(num + 0.5) + centerNumber;
                    if (getRealScrollY() % itemHeight != 0) {
                        // 回到Item
                        setSelection(currentSelectedPosition - centerNumber);
                    }
                    if (listener != null) {
                        // The position is taken modulo the list size to pick the item, the same
                        // way the adapter labels its rows.
                        listener.onSelection(DateListView.this, list.get(getCurrentSelectedPosition()
                                % list.size()), optionPosition, getCurrentSelectedPosition());
                    }
                    if (selectionListener != null) {
                        selectionListener.onSelection(DateListView.this,
                                list.get(getCurrentSelectedPosition() % list.size()), optionPosition,
                                getCurrentSelectedPosition());
                    }
                }
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

                // The offset inside the current row, plus 3, as a fraction of the row height
                // drives the effect: with itemHeight 100 and offset 247, currentShow is 50 and per
                // is 0.5, so size and alpha sit halfway between their default and centre values.
                int currentShow = getRealScrollY() % itemHeight + 3;
                double per = currentShow / (double) itemHeight;

                float currentSize = (float) ((maxSize - defaultSize) * per) + defaultSize;
                float currentAlpha = defaultAlpha + (float) ((maxAlpha - defaultAlpha) * per);

                invalidateTextView(currentSize, currentAlpha);
            }
        });
    }

    /**
     * 控制具体的效果
     * 
     * @param currentSize
     *            当前文字大小
     * @param currentAlpha
     *            当前透明度
     */
    @SuppressWarnings("deprecation")
    private void invalidateTextView(float currentSize, float currentAlpha) {
        // 滑到中间
        // 滑到当前中间item的上一个、下一个
        if (getChildAt(centerNumber + 1) != null) {
            ((TextView) getChildAt(centerNumber + 1).findViewById(R.id.date_widget_text)).setTextSize(TypedValue.COMPLEX_UNIT_PX,
                    currentSize);
            ((TextView) getChildAt(centerNumber + 1).findViewById(R.id.date_widget_text)).setTextColor(getResources().getColor(
                    centerColorId));
            // Child indexes count visible rows from the top. The row just below the middle takes
            // the interpolated size and alpha, so it grows as scrolling moves it toward the
            // centre.
            getChildAt(centerNumber + 1).findViewById(R.id.date_widget_text).setAlpha(currentAlpha);
        }
        // The middle row (child 2, which equals centerNumber) gets the complement of the lower
        // row's size and alpha, so one shrinks as the other grows: at per 0.25 the lower row is a
        // quarter of the way to maxSize and this row three quarters.
        if (getChildAt(centerNumber) != null) {
            ((TextView) getChildAt(2).findViewById(R.id.date_widget_text)).setTextSize(TypedValue.COMPLEX_UNIT_PX,
                    defaultSize + maxSize - currentSize);
            ((TextView) getChildAt(2).findViewById(R.id.date_widget_text)).setTextColor(getResources().getColor(
                    centerColorId));
            getChildAt(2).findViewById(R.id.date_widget_text)
                    .setAlpha(maxAlpha - currentAlpha + defaultAlpha);
        }

        // Every other visible row goes back to the default size, alpha and colour, so a row that
        // leaves the two centre slots loses its highlight.
        for (int i = 0; i < getChildCount(); i++) {
            if (i == centerNumber || i == centerNumber + 1) {
                continue;
            }
            if (getChildAt(i) != null) {
                ((TextView) getChildAt(i).findViewById(R.id.date_widget_text)).setTextSize(TypedValue.COMPLEX_UNIT_PX,
                        defaultSize);
                getChildAt(i).findViewById(R.id.date_widget_text).setAlpha(defaultAlpha);
                ((TextView) getChildAt(i).findViewById(R.id.date_widget_text)).setTextColor(getResources().getColor(
                        defaultColorId));
            }
        }
    }

    /**
     * 设置数据，使用CustomDateWidget的选中事件
     */
    public void setData(List<String> list, int optionPosition, CustomDateWidget.OnItemSelectionListener listener,
            boolean flag) {

        // The listener is stored even when the list is empty, but the early return then leaves
        // optionPosition and the adapter unchanged.
        this.listener = listener;
        if (list == null || list.size() == 0) {
            return;
        }

        this.optionPosition = optionPosition;

        // Only the first call with data builds the adapter from this list; later calls ignore the
        // list argument and only ask the existing adapter to refresh.
        if (adapter == null) {
            this.list = list;
            adapter = new DateWidgetListViewAdapter(context, this.list, itemHeight, flag, this);
            setAdapter(adapter);
        } else {
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * 动态设置数据（刷新数据）
     */
    public void setData(List<String> list, int optionPosition, OnItemSelectionListener listener, boolean flag) {

        this.selectionListener = listener;
        if (list == null || list.size() == 0) {
            return;
        }

        this.optionPosition = optionPosition;

        if (adapter == null) {
            // Copies the items into the view's own list, and later calls clear and refill that
            // same list before refreshing.
            this.list.addAll(list);
            adapter = new DateWidgetListViewAdapter(context, this.list, itemHeight, flag, this);
            setAdapter(adapter);
        } else {
            this.list.clear();
            this.list.addAll(list);
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * 获取当前选中item的位置
     */
    public int getCurrentSelectedPosition() {
        // 四舍五入（超过item的一半值按一个取执）
        return ((int) (getRealScrollY() / (double) itemHeight + 0.5) + 2);
    }

    /**
     * 改变数据来源后需适配数据
     */
    public void notifyDataSetChanged() {
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * 获取当前的实际上下滚动的距离
     */
    public int getRealScrollY() {
        int firstPosition = getFirstVisiblePosition();
        View c = getChildAt(0);
        if (c == null) {
            return firstPosition * itemHeight;
        }
        int top = c.getTop();// item在父容器中的位置
        // Treats every row as having the first visible row's height: first visible position 4,
        // height 100 and top -30 give 430 pixels scrolled.
        return (-top + c.getHeight() * firstPosition);
    }

    /**
     * 设置ListView的高度=每页显示的item的高度
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Sets the height to exactly num rows whatever the parent allows, so five rows show and
        // the middle one is child index centerNumber.
        int heightSpec = MeasureSpec.makeMeasureSpec(itemHeight * num, MeasureSpec.EXACTLY);
        super.onMeasure(widthMeasureSpec, heightSpec);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

    }
}
