/*
 * Lets the user pick a start day and an end day for a custom statement query, and returns them to
 * the calling screen as Date extras. init sets both to today, with the start at 00:00:00 and the
 * end at 23:59:59, and setViewsValue shows today's date in both labels. A click on either date
 * label records in type which end is being edited, then opens one shared year-month-day picker.
 * The picker callback reads type to send the chosen day to setStartTime or setEndTime. The confirm
 * button checks the range and ends the activity with RESULT_OK.
 */
package com.obvora.small.android.ui.receipt;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.obvora.small.android.R;
import com.obvora.small.android.ui.base.BaseLuckActivity;
import com.obvora.small.android.util.SimpleDateFormatUtil;
import com.orhanobut.dialogplus.DialogPlus;

import java.util.Calendar;
import java.util.Date;

/**
 * 自定义对账查询
 */
public class ReceiptSearchActivity extends BaseLuckActivity {
    @BindView(R.id.activity_receipt_searcher_start_time_txt)
    TextView startTime;
    @BindView(R.id.activity_receipt_searcher_end_time_txt)
    TextView endTime;
    DialogPlus startDialogPlus;
    DialogPlus endDialogPlus;
    private Date startDate;
    private Date endDate;
    /**
     * Set by selectStartTime or selectEndTime just before showPickView, and read by the picker
     * listener when a day is chosen, so it must be assigned before the picker opens. Any value
     * other than 2 is treated as the start.
     */
    private int type;//1开始时间 2结束时间

    @Override
    public int getContentViewRsId() {
        return R.layout.activity_receipt_search;
    }

    @Override
    public void init() {
        // Both defaults are derived from the same now, so they always fall on the same day; only
        // hour, minute and second are overwritten, and milliseconds keep their current value.
        Calendar startCalendar = Calendar.getInstance();
        Date now = new Date();
        startCalendar.setTime(now);
        startCalendar.set(Calendar.HOUR_OF_DAY, 0);
        startCalendar.set(Calendar.MINUTE, 0);
        startCalendar.set(Calendar.SECOND, 0);
        startDate = startCalendar.getTime();

        Calendar endCalendar = Calendar.getInstance();
        endCalendar.setTime(now);
        endCalendar.set(Calendar.HOUR_OF_DAY, 23);
        endCalendar.set(Calendar.MINUTE, 59);
        endCalendar.set(Calendar.SECOND, 59);
        endDate = endCalendar.getTime();

    }

    @Override
    public void setViewsValue() {
        setupNavigationView(false).initBaseNavigation(this, "自定义查询");
        startTime.setText(SimpleDateFormatUtil.formatDate("yyyy-MM-dd"));
        endTime.setText(SimpleDateFormatUtil.formatDate("yyyy-MM-dd"));
    }

    @OnClick(R.id.activity_receipt_searcher_confirm_btn)
    void startSearch() {
        // Compares full timestamps. Because the start is clamped to 00:00:00 and the end to
        // 23:59:59, the same day for both passes, for example 5th 00:00:00 against 5th 23:59:59. A
        // start on the 6th against an end on the 5th gives 6th 00:00:00 > 5th 23:59:59 and is
        // rejected with the toast.
        if (startDate.getTime() > endDate.getTime()) {
            showToast("开始时间不能大于结束时间", true);
            return;
        }
        Intent intent = new Intent();
        // Both Dates go into the result as Serializable extras under the keys start and end.
        intent.putExtra("start", startDate);
        intent.putExtra("end", endDate);
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public void onClickDispatch(View v) {

    }

    @Override
    public void initView() {

    }

    @Override
    public void initListener() {

    }

    @OnClick(R.id.activity_receipt_searcher_end_time)
    void selectEndTime() {
        type = 2;
        showPickView();

    }

    private void showPickView() {
        // Lower bound for the picker: year 2018, month 0 (January), at midnight, with the day of
        // month kept from today. The upper bound and the initial selection are the current moment,
        // so future days cannot be picked.
        Calendar selectedDate = Calendar.getInstance();
        selectedDate.setTime(new Date());
        selectedDate.set(Calendar.YEAR, 2018);//年
        selectedDate.set(Calendar.MONTH, 0);//月
        selectedDate.set(Calendar.HOUR_OF_DAY, 0);
        selectedDate.set(Calendar.MINUTE, 0);
        selectedDate.set(Calendar.SECOND, 0);
        TimePickerBuilder pickerBuilder = new TimePickerBuilder(mContext, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                if (type == 2) {
                    setEndTime(date);
                } else {
                    setStartTime(date);
                }
            }

        });
         // Only the year, month and day wheels are shown. The time of day of the stored value is
         // set afterwards by setStartTime or setEndTime.
         pickerBuilder.setType(new boolean[]{true, true, true, false, false, false})//年月日
                .setCancelText("取消")
                .setSubmitText("确认")
                .setTitleSize(16)//标题文字大小
                .setSubCalSize(14)//确定和取消文字大小
                .setTitleText("选择时间")//标题文字
                .setOutSideCancelable(false)//点击屏幕，点在控件外部范围时，是否取消显示
                .isCyclic(false)//是否循环滚动
                .setRangDate(selectedDate, Calendar.getInstance())//起始终止年月日设定
                .setDate(Calendar.getInstance())//当前日期
                .setTitleColor(0xFF000000)//标题文字颜色
                .setLabel("年", "月", "日", "时", "分", "秒")//默认设置为年月日时分秒
                .isCenterLabel(false) //是否只显示中间选中项的label文字，false则每项item全部都带有label。
                 .isDialog(false)//是否以对话框方式显示
                .build().show();
    }

    /**
     * Clamps the picked day to its first second so that a start on day D includes all of D; the
     * label shows the picked date as given.
     */
    private void setStartTime(Date date) {
        Calendar selectedDate = Calendar.getInstance();
       selectedDate.setTime(date);
        selectedDate.set(Calendar.HOUR_OF_DAY, 0);
        selectedDate.set(Calendar.MINUTE, 0);
        selectedDate.set(Calendar.SECOND, 0);
        startDate=selectedDate.getTime();
        startTime.setText(SimpleDateFormatUtil.formatDate("yyyy-MM-dd", date));
    }

    /**
     * Clamps the picked day to 23:59:59 so that the whole end day falls inside the range; the
     * label shows the picked date as given.
     */
    private void setEndTime(Date date) {
        Calendar selectedDate = Calendar.getInstance();
       selectedDate.setTime(date);
        selectedDate.set(Calendar.HOUR_OF_DAY, 23);
        selectedDate.set(Calendar.MINUTE, 59);
        selectedDate.set(Calendar.SECOND, 59);
        endDate=selectedDate.getTime();
        endTime.setText(SimpleDateFormatUtil.formatDate("yyyy-MM-dd", date));
    }

    @OnClick(R.id.activity_receipt_searcher_start_time)
    void selectStartTime() {
        type = 1;
        showPickView();

    }

}
