/*
 * Shows a bottom dialog for picking a time of day, with a radio group choosing start or end and a
 * linked hour and minute wheel. initData builds 24 hours, each paired with its own list of 60
 * minutes. init inflates the layout, checks the radio button for the given type, feeds both lists
 * to the wheel, makes confirm only dismiss and sizes the window to full width and 256 via dp2px.
 * Selections leave through the wheel listener and the radio-group listener set by the caller. Both
 * setters need the views that init creates, and every constructor runs init first.
 */
package com.obvora.small.android.widget;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RadioGroup;

import com.obvora.small.android.R;
import com.obvora.small.android.data.bean.TimeValue;
import com.zyyoona7.picker.OptionsPickerView;

import ent.oneweone.cn.update.reslib.ResLibConfig;

import java.util.ArrayList;
import java.util.List;

public class BottomTimeDialog extends Dialog {

    /**
     * Type codes for the first constructor and setTimeType.
     */
    public static final int START = 1;
    public static final int END = 2;

    private OptionsPickerView<TimeValue> optionsPickerView;
    private OptionsPickerView.OnOptionsSelectedListener<TimeValue> listener;
    private RadioGroup.OnCheckedChangeListener onCheckedChangeListener;

    /**
     * Holds the start and end radio buttons; found in init before setTimeType can call check on
     * it.
     */
    private RadioGroup radioGroup;

    private List<TimeValue> hours;
    private List<List<TimeValue>> mins;


    public BottomTimeDialog(Context context, int timeType) {
        super(context, R.style.bottom_dialog);
        init(context, timeType);
    }

    public BottomTimeDialog(Context context, int themeResId, OptionsPickerView.OnOptionsSelectedListener<TimeValue> listener) {
        super(context, themeResId);
        this.listener = listener;
        init(context, START);
        optionsPickerView.setOnOptionsSelectedListener(listener);
    }

    public BottomTimeDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener androidListener) {
        super(context, cancelable, androidListener);
        init(context, START);
    }


    public void setListener(OptionsPickerView.OnOptionsSelectedListener<TimeValue> listener) {
        this.listener = listener;
        optionsPickerView.setOnOptionsSelectedListener(listener);
    }

    public void setOnCheckedChangeListener(RadioGroup.OnCheckedChangeListener onCheckedChangeListener) {
        this.onCheckedChangeListener = onCheckedChangeListener;
        radioGroup.setOnCheckedChangeListener(onCheckedChangeListener);
    }

    public void setTimeType(int type) {
        // Any value other than START, including END and unknown values such as 0, checks the end
        // button.
        if (type == START) {
            radioGroup.check(R.id.view_time_picker_radio_hour_start);
        } else {
            radioGroup.check(R.id.view_time_picker_radio_hour_end);
        }
    }

    private void init(Context context, int timeType) {
        initData();
        View view = LayoutInflater.from(context).inflate(R.layout.view_time_picker_hour, null, false);
        View confirmView = view.findViewById(R.id.view_time_picker_confirm);
        radioGroup = view.findViewById(R.id.view_time_picker_radio);
        // The radio group must be looked up first because setTimeType calls check on it. The check
        // happens before any change listener can be set, so this first selection is never
        // reported.
        setTimeType(timeType);
        optionsPickerView = view.findViewById(R.id.wheelview_hour);
        optionsPickerView.setTextSize(18, true);
        optionsPickerView.setCurved(false);
        optionsPickerView.setVisibleItems(5);
        optionsPickerView.setTextBoundaryMargin(20, true);
        // Linkage indexes mins by hour position: selecting hour 13 shows mins.get(13), which, like
        // every minute list, holds 0 through 59.
        optionsPickerView.setLinkageData(hours, mins);
        optionsPickerView.setLineSpacing(16, true);
        // Confirm only dismisses the dialog. The selected time reaches callers through the
        // listener passed to setListener or the constructor.
        confirmView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        setContentView(view);
        Window window = getWindow();
        WindowManager.LayoutParams p = window.getAttributes();  //获取对话框当前的参数值
        p.width = WindowManager.LayoutParams.MATCH_PARENT;
        p.height = ResLibConfig.dp2px(context, 256.0F);
        window.setAttributes(p);
        window.setGravity(Gravity.BOTTOM);
    }

    /**
     * Builds 24 hour values and 24 × 60 = 1440 minute values, with a separate minute list per hour
     * rather than one shared list.
     */
    private void initData() {
        hours = new ArrayList<>();
        mins = new ArrayList<>();
        for (int i = 0; i < 24; i++) {
            TimeValue value = new TimeValue();
            value.setValue(i);
            hours.add(value);
            List<TimeValue> itemMins = new ArrayList<>();
            for (int j = 0; j < 60; j++) {
                TimeValue itemValue = new TimeValue();
                itemValue.setValue(j);
                itemMins.add(itemValue);
            }
            mins.add(itemMins);
        }
    }

    /**
     * Always opens on the start type, because the listener constructor passes START to init.
     */
    public static BottomTimeDialog show(Context context, OptionsPickerView.OnOptionsSelectedListener<TimeValue> listener) {
        BottomTimeDialog dialog = new BottomTimeDialog(context, R.style.bottom_dialog, listener);
        dialog.show();
        return dialog;
    }
}
