/*
 * A year, month and day wheel picker. initView builds the label lists: years 2010 to 2067, months
 * 1 to 12, and initially 31 days. setCurrentDate sizes the day list for the chosen month, binds
 * the three wheels and positions them. After that, a change in the year or month column recomputes
 * the day count in place, keeps the day within range and refreshes the day wheel. getContent joins
 * the three selected labels.
 */
package com.obvora.small.android.library.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import com.obvora.small.android.R;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class CustomDateWidget extends FrameLayout {
    private static final String TAG = "CustomDateWidgetTAG";
    //阴影颜色
    private static final int[] SHADOWS_COLORS = new int[]{0x00007AFF,
            0x00007AFF, 0x00007AFF};
    private DateListView yearListView;
    private DateListView monthListView;
    private DateListView dayListView;
    private List<String> yearList;
    private List<String> monthList;
    private List<String> dayList;
    /**
     * This instance field only supplies the default for endYear.
     */
    Calendar calendar = Calendar.getInstance();
    //开始的年
    private int startYear = 2010;
    //结束年，默认比当前时间多50年
    private int endYear = calendar.get(Calendar.YEAR) + 50;
    //大月的下标
    private static final int BIG_MONTH_MODE = 1;
    //中月的下标
    private static final int CENTER_MONTH_MODE = 2;
    //小月的下标
    private static final int SMALL_MONTH_MODE = 3;
    //闰月的下标
    private static final int LEAP_MONTH_MODE = 4;
    //当前的年，月，日
    private int currentYear = 2018;
    private int currentMonth = 1;
    private int currentDay = 1;

    private Context context;
    /**
     * Reacts only to the year (option 0) or month (option 1) columns. Example: the day wheel is at
     * position 1022 with 31 days, giving index 30 (day 31) in cycle 32. Switching to a non-leap
     * February gives 28 days, so index 30 is clamped to 27. The new position is 27 + 28 * 32 =
     * 923, and setSelection receives 921.
     */
    private OnItemSelectionListener onItemSelectionListener = new OnItemSelectionListener() {
        @Override
        public void onSelection(DateListView listView, String item, int optionPosition, int selectedPosition) {

            if (optionPosition == 0 || optionPosition == 1) {
                //当前选中的月份
                int monthRealPosition = monthListView.getCurrentSelectedPosition() % monthList.size();
                // Month indexes are 0-based, so 1 is added to get the calendar month.
                monthRealPosition = monthRealPosition + 1;
                int dayRealPosition = dayListView.getCurrentSelectedPosition() % dayList.size();
                // The cycle count is taken with the old day count, before the list is refilled.
                int dayCurrentCircle = dayListView.getCurrentSelectedPosition() / dayList.size();
                //根据年月重新计算当月天数
                calculateHowManyDaysOfMonth(yearListView.getCurrentSelectedPosition() % yearList.size() + startYear, monthRealPosition);
                //当选择2月的时候没有30和31两个选项
                if (dayRealPosition >= dayList.size()) {
                    dayRealPosition = dayList.size() - 1;
                }
                //让当前被选中的item上下两边都有空格
                dayRealPosition = dayRealPosition % dayList.size() + dayList.size() * dayCurrentCircle;
                // dayList was refilled in place, so the day wheel is asked to refresh before it is
                // repositioned.
                dayListView.notifyDataSetChanged();
                dayListView.setSelection(dayRealPosition - 2);

            }

        }
    };

    /**
     * A null date keeps the stored year, month and day. Calendar.MONTH counts from 0, so 1 is
     * added. The day list is sized before binding so the day wheel gets the right length.
     */
    public void setCurrentDate(Date date) {
        if (date != null) {
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(date);

            currentYear = calendar.get(Calendar.YEAR);
            currentMonth = calendar.get(Calendar.MONTH) + 1;
            currentDay = calendar.get(Calendar.DAY_OF_MONTH);
        }
        calculateHowManyDaysOfMonth(currentYear, currentMonth);
        yearListView.setData(yearList, 0, onItemSelectionListener, false);
        monthListView.setData(monthList, 1, onItemSelectionListener, true);
        dayListView.setData(dayList, 2, onItemSelectionListener, true);
        initDate();
    }

    public CustomDateWidget(Context context) {
        super(context);
        this.context = context;
        initView();
    }

    public CustomDateWidget(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initView();
    }

    /**
     * Only builds the lists; the wheels get their data when setCurrentDate is called.
     */
    private void initView() {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(new Date());
        int currentYear = calendar.get(Calendar.YEAR);
        if (currentYear >= endYear) {
            endYear = currentYear;
        }
        View view = View.inflate(context, R.layout.custom_date_widget, this);
        yearListView = (DateListView) view.findViewById(R.id.date_widget_year);
        monthListView = (DateListView) view.findViewById(R.id.date_widget_month);
        dayListView = (DateListView) view.findViewById(R.id.date_widget_day);
        yearList = new ArrayList<String>();
        // The loop covers startYear up to 2018; the years from 2019 on follow it.
        for (int i = 0; i < 2019 - startYear; i++) {
            yearList.add(startYear + i + "年");
        }

        yearList.add("2019年");
        yearList.add("2020年");
        yearList.add("2021年");
        yearList.add("2022年");
        yearList.add("2023年");
        yearList.add("2024年");
        yearList.add("2025年");
        yearList.add("2026年");
        yearList.add("2027年");
        yearList.add("2028年");
        yearList.add("2029年");
        yearList.add("2030年");
        yearList.add("2031年");
        yearList.add("2032年");
        yearList.add("2033年");
        yearList.add("2034年");
        yearList.add("2035年");
        yearList.add("2036年");
        yearList.add("2037年");
        yearList.add("2038年");
        yearList.add("2039年");
        yearList.add("2040年");
        yearList.add("2041年");
        yearList.add("2042年");
        yearList.add("2043年");
        yearList.add("2044年");
        yearList.add("2045年");
        yearList.add("2046年");
        yearList.add("2047年");
        yearList.add("2048年");
        yearList.add("2049年");
        yearList.add("2050年");
        yearList.add("2051年");
        yearList.add("2052年");
        yearList.add("2053年");
        yearList.add("2054年");
        yearList.add("2055年");
        yearList.add("2056年");
        yearList.add("2057年");
        yearList.add("2058年");
        yearList.add("2059年");
        yearList.add("2060年");
        yearList.add("2061年");
        yearList.add("2062年");
        yearList.add("2063年");
        yearList.add("2064年");
        yearList.add("2065年");
        yearList.add("2066年");
        yearList.add("2067年");
        // Month labels 1月 to 12月, with index = month - 1.
        monthList = new ArrayList<String>();
        for (int i = 1; i < 13; i++) {
            monthList.add(i + "月");
        }
        // Starts at 31 days; calculateHowManyDaysOfMonth later shortens it as needed.
        dayList = new ArrayList<String>();
        for (int i = 1; i < 32; i++) {
            dayList.add(i + "日");
        }
    }

    public void initDate() {
        // There are 58 years, so 1000 % 58 = 14 and 986 is a multiple of 58. For 2018: 986 + 8 - 2
        // = 992, and two rows lower, 994 % 58 = 8, which is 2018年.
        yearListView.setSelection(1000 - 1000 % yearList.size() + currentYear - startYear - 2);
        // The -3 combines the 1-based to 0-based month shift with the two-row offset. For month 1:
        // 996 + 1 - 3 = 994, and 996 % 12 = 0, which is 1月.
        monthListView.setSelection(1000 - 1000 % monthList.size() + currentMonth - 3);
        // Uses the day count already set for the current month, e.g. 31 days: 992 + day - 3.
        dayListView.setSelection(1000 - 1000 % dayList.size() + currentDay - 3);
    }


    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int heightSpec = MeasureSpec.makeMeasureSpec(getResources().getDimensionPixelSize(R.dimen.cm_height2) * 5, MeasureSpec.EXACTLY);
        super.onMeasure(widthMeasureSpec, heightSpec);
    }

    /**
     * Refills dayList for the given 1-based month: 31 days, 30 days, or 28/29 for February.
     */
    public void calculateHowManyDaysOfMonth(int year, int month) {
        //大月
        if (month == 1 || month == 3 || month == 5 || month == 7 || month == 8 || month == 10 || month == 12) {
            dayList.clear();
            for (int i = 1; i < 32; i++) {
                dayList.add(i + "日");
            }
        } else if (month == 2) {
            // Gregorian leap-year rule: 2000 gives 29 days and 2100 gives 28.
            if ((year % 4 == 0 && year % 100 != 0) || year % 400 == 0) {
                dayList.clear();
                for (int i = 1; i < 30; i++) {
                    dayList.add(i + "日");
                }
            } else {
                dayList.clear();
                for (int i = 1; i < 29; i++) {
                    dayList.add(i + "日");
                }
            }
        } else {
            dayList.clear();
            for (int i = 1; i < 31; i++) {
                dayList.add(i + "日");
            }
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
    }


    /**
     * Produces labels such as "2018年1月1日". The day index is reduced modulo the day list's current
     * length.
     */
    public String getContent() {
        return yearList.get(yearListView.getCurrentSelectedPosition() % yearList.size())
                + monthList.get(monthListView.getCurrentSelectedPosition() % monthList.size())
                + dayList.get(dayListView.getCurrentSelectedPosition() % dayList.size());
    }

    /**
     * optionPosition is the column number given to setData (0 year, 1 month, 2 day); the widget's
     * listener uses it to tell the columns apart.
     */
    public interface OnItemSelectionListener {
        void onSelection(DateListView listView, String item, int optionPosition, int selectedPosition);
    }
}
