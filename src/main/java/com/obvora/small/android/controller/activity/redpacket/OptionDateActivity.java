/*
 * Lets the user pick an activity period on a calendar and returns it to the caller with result
 * code 101. When launched with intent flags equal to 1, it reads the existing start and end times
 * and parses them into the static start and end fields that position the calendar. In that case it
 * also offers a save button if the join or exit time is empty. Calendar callbacks store a single
 * tapped day or a selected range as dot-separated yyyy.MM.dd strings in joinTime and exitTime,
 * which the save button hands back. The static fields are shared by every instance and keep their
 * values between launches.
 */
package com.obvora.small.android.controller.activity.redpacket;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;

import com.obvora.small.android.R;
import com.obvora.small.android.controller.activity.BaseActivity;
import com.obvora.small.android.model.beans.red_packet.RedPacketSuccesBean;
import com.obvora.small.android.util.ToastUtils;
import com.obvora.small.android.view.ui.calendar.DatePickerController;
import com.obvora.small.android.view.ui.calendar.DayPickerView;
import com.obvora.small.android.view.ui.calendar.SimpleMonthAdapter;

import java.util.List;

public class OptionDateActivity extends BaseActivity {

    DayPickerView dayPickerView;
    /**
     * 开始年
     */
    public static int start_Year = 0;
    /**
     * 开始月
     */
    public static int start_Month = 0;
    /**
     * 开始day
     */
    public static int start_day = 0;
    /**
     * 结束年
     */
    public static int end_Year = 0;
    /**
     * 结束月
     */
    public static int end_month = 0;
    /**
     * 结束day
     */
    public static int end_day = 0;
    /**
     * Static, so the join and exit times from the last launch with flags 1 stay in place until the
     * next such launch overwrites them.
     */
    public static String join_Time;
    public static String exit_Time;
    /**
     * 显示几个日期
     */
    public static int screenSize = 0;
    Context context;

    /**
     * Set to true when any single day is tapped and never reset in this class, so it only records
     * that a tap happened at some point.
     */
    boolean isday = false;
    /**
     * start_time and end_time come from the launching intent; joinTime and exitTime hold the
     * user's latest selection on the calendar.
     */
    String start_time,end_time,joinTime,exitTime;
    RedPacketSuccesBean rpBean;
    @Override
    protected int getContentView() {
        return R.layout.a_option_data;
    }




    @Override
    protected void initView() {
        setHeaderShow(true);
        isShowBack(true);
        setCenterText("选择活动时间");
        WindowManager wm = (WindowManager)getSystemService(Context.WINDOW_SERVICE);
        int screenWidthPx = wm.getDefaultDisplay().getWidth();

        // Widths are in pixels: a screen 720 px wide falls in the second bucket and sets
        // screenSize to 6, and anything wider than 720 gives 7.
        if (screenWidthPx<=480){
            screenSize=5;
        }else if (screenWidthPx<=720){
            screenSize=6;
        }else{
            screenSize=7;
        }



        context = this;
        dayPickerView = (DayPickerView)findViewById(R.id.dpv_calendar);
        // The flags are compared with the literal 1, so the caller must set exactly that value to
        // pass existing times in.
        int flags = getIntent().getFlags();

        // This first build uses whatever start year and month the static fields already hold,
        // which is 0 and 0 on the first launch.
        setClickOnDate();
        if (flags==1){
            start_time = getIntent().getStringExtra("start_time");
            end_time = getIntent().getStringExtra("end_time");
            join_Time = getIntent().getStringExtra("join_time");
            exit_Time = getIntent().getStringExtra("exit_time");


            // The save button is set up only here, when the join or exit time is missing.
            if (TextUtils.isEmpty(join_Time)||TextUtils.isEmpty(exit_Time)){
                dayPickerView.setEnabled(true);
                setRightTxt("保存");
            }
            if (!TextUtils.isEmpty(start_time)){

                // The fixed offsets expect a yyyy?MM?dd prefix with one-character separators. The
                // month is stored 0-based, so a month field of 03 becomes 2. A shorter or
                // non-numeric string throws an exception.
                int currYear= Integer.parseInt(start_time.substring(0, 4));
                int currMonth= Integer.parseInt(start_time.substring(5, 7));
                int currdata= Integer.parseInt(start_time.substring(8, 10));
                start_Year=currYear;
                start_Month=currMonth-1;
                start_day=currdata;

            }
            if (!TextUtils.isEmpty(end_time)){
                int currYear= Integer.parseInt(end_time.substring(0, 4));
                int currMonth= Integer.parseInt(end_time.substring(5, 7));
                int currdata= Integer.parseInt(end_time.substring(8, 10));

                end_Year=currYear;
                end_month=currMonth-1;
                end_day=currdata;

            }

            // Builds the calendar again so it starts at the month just parsed from start_time;
            // without this call it would keep the start values used in the first build.
            setClickOnDate();

        }

    }


    @Override
    public void onRightTxtClick(View view) {
        super.onRightTxtClick(view);


        // A tapped single day is accepted only when the incoming start and end times are the same
        // string, and then those incoming times are returned rather than the calendar selection.
        if (isday&&start_time!=null&&start_time.equals(end_time)) {
            Intent intent = new Intent();
            intent.putExtra("joinTime", start_time);
            intent.putExtra("exitTime", end_time);

            // The caller has to match result code 101 to read the joinTime and exitTime extras.
            setResult(101, intent);


            finish();
        }else if (!TextUtils.isEmpty(joinTime) &&!TextUtils.isEmpty(exitTime)) {

            Intent intent = new Intent();
            intent.putExtra("joinTime", joinTime);
            intent.putExtra("exitTime", exitTime);

            setResult(101, intent);


            finish();

        }else{
            ToastUtils.makeText("请选择开始或结束时间");
        }
    }

    public void setClickOnDate() {

        /**
         *  参数说明：
         yearStart - 开始年份
         monthStart - 开始月份,从0开始计数
         monthCount - 要显示的日历个数
         */
        DayPickerView.DataModel dataModel = new DayPickerView.DataModel();
        // The calendar starts at the static start year and its 0-based month, shows 16 months, and
        // is set to allow selections of 2 to 100 days.
        dataModel.yearStart = start_Year;
        dataModel.monthStart = start_Month;//从0 开始到11
        dataModel.monthCount = 16;
        dataModel.defTag = "";

        //设置最小天数
        dataModel.leastDaysNum = 2;
        //设置最大可选多少天
        dataModel.mostDaysNum = 100;

        dayPickerView.setParameter(dataModel, new DatePickerController() {
            @Override
            public void onDayOfMonthSelected(SimpleMonthAdapter.CalendarDay calendarDay) {
                isday = true;

            }

//                选中日期范围时回调
            @Override
            public void onDateRangeSelected(List<SimpleMonthAdapter.CalendarDay> selectedDays) {
                // For a range, the first and last entries of the list are the two ends.
                // CalendarDay months are 0-based, so month 2 and day 7 become "03" and "07" after
                // adding one and padding with a zero.
                if(selectedDays.size()>=2){

                /* 月日小于十加零 */
                    int i_month = selectedDays.get(0).month+1;
                    int i_day = selectedDays.get(0).day;
                    int ie_month = selectedDays.get(selectedDays.size()-1).month+1;
                    int ie_day = selectedDays.get(selectedDays.size()-1).day;
                    String s_month;
                    String e_month;
                    String s_day;
                    String e_day;
                    if (i_month < 10)
                        s_month = "0" + i_month;
                    else
                        s_month = i_month+"";

                    if (ie_month  < 10)
                        e_month = "0" + ie_month ;
                    else
                        e_month  = ie_month +"";
                    if (i_day < 10)
                        s_day = "0" + i_day;
                    else
                        s_day = i_day+"";
                    if (ie_day < 10)
                        e_day = "0" + ie_day;
                    else
                        e_day = ie_day+"";

                    joinTime = selectedDays.get(0).year+ "." + s_month + "." + s_day;
                    exitTime =  selectedDays.get(selectedDays.size()-1).year + "."+e_month +"."+e_day;
                }
                // A single selected day sets both ends to the same string; an empty list leaves
                // the previous selection unchanged.
                if(selectedDays.size()==1){

                /* 月日小于十加零 */
                    int i_month = selectedDays.get(0).month+1;
                    String s_month;
                    if (i_month < 10)
                        s_month = "0" + i_month;
                    else
                        s_month = i_month+"";
                    int i_day = selectedDays.get(0).day;
                    String s_day;
                    if (i_day < 10)
                        s_day = "0" + i_day;
                    else
                        s_day = i_day+"";

                    joinTime =selectedDays.get(0).year+ "." + s_month + "." + s_day;
                    exitTime = joinTime;
                }
            }

            // Failures reported by the picker are ignored, so the user sees no message for them.
            @Override
            public void alertSelectedFail(DatePickerController.FailEven failEven) {
            }
        });

    }
}
