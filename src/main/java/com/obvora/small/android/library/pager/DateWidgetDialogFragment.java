/*
 * Shows a full-width date picker dialog anchored to the bottom, built on BaseAlertDialogFragment.
 * getInstance inflates the picker layout and wires cancel and confirm to onClick, which runs the
 * base handler and then calls dialogCancelListener or dialogConfirmListener, with no null check.
 * setCurrentDate presets the widget, and getContent reads the chosen value back from it.
 */
package com.obvora.small.android.library.pager;

import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;

import com.obvora.small.android.R;
import com.obvora.small.android.controller.activity.BaseActivity;
import com.obvora.small.android.library.widget.CustomDateWidget;
import com.obvora.small.android.util.StringUtil;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class DateWidgetDialogFragment extends BaseAlertDialogFragment{

  private CustomDateWidget scrollCalendarView;
  private Button confirm;
  private Button cancel;

  public static DateWidgetDialogFragment getInstance(BaseActivity baseActivity) {
    DateWidgetDialogFragment dateWidgetDialogFragment  = new DateWidgetDialogFragment();
    dateWidgetDialogFragment.initView(baseActivity);
    return dateWidgetDialogFragment;
  }

  @Override
  public void initView(BaseActivity baseActivity) {
    view = View.inflate(baseActivity, R.layout.dialog_timepicker, null);
    scrollCalendarView = (CustomDateWidget) view.findViewById(R.id.customDateWidget);
    cancel = (Button) view.findViewById(R.id.timePicker_cancel);
    confirm = (Button) view.findViewById(R.id.timePicker_confirm);
    cancel.setOnClickListener(this);
    confirm.setOnClickListener(this);
  }


    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // The base dialog is built first, and the width, height and bottom gravity are applied to
        // its window afterwards.
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT,WindowManager.LayoutParams.WRAP_CONTENT);
        window.setGravity( Gravity.BOTTOM);
        return dialog;
    }

  @Override
  public void onClick(View v) {
    super.onClick(v);
    switch (v.getId()) {
      case R.id.timePicker_cancel:
        dialogCancelListener.onCancel();
        break;
      case R.id.timePicker_confirm:
        dialogConfirmListener.onConfirm();
        break;
    }
  }

  public DateWidgetDialogFragment setCurrentDate(Date date) {
    // The preset comes from the current system time: StringUtil.stampToDate turns the timestamp
    // into a string, which is parsed back with yyyy年M月d日. Only year, month and day survive, giving
    // midnight of today in the default time zone. If parsing fails, the stack trace is printed and
    // null goes to the widget.
    long stampDate = System.currentTimeMillis();
    String curDate=StringUtil.stampToDate(stampDate+"");
    SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy年M月d日");
    Date date1 = null;
    try {
      date1 = simpleDateFormat.parse(curDate);
    } catch (ParseException e) {
      e.printStackTrace();
    }

    scrollCalendarView.setCurrentDate(date1);
    return this;
  }

  public String getContent() {
    return scrollCalendarView.getContent();
  }
}
