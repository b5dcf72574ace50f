// Stand-in for Android-PickerView's PickerOptions: what the builder sets for the picker view.
package com.bigkoo.pickerview.configure;

import android.content.Context;

import com.bigkoo.pickerview.listener.OnTimeSelectListener;

import java.util.Calendar;

/**
 * Plain public fields whose defaults the view reads when a setter was not called: year, month and
 * day columns, no labels, cancelable, and not cyclic.
 */
public class PickerOptions {
    public Context context;
    public OnTimeSelectListener timeSelectListener;
    public boolean[] type = {true, true, true, false, false, false};
    public String[] labels = {"", "", "", "", "", ""};
    public String textContentCancel = "取消", textContentConfirm = "确定", textContentTitle = "";
    public int textSizeTitle = 18, textSizeSubmitCancel = 17, textColorTitle = 0xff000000;
    public boolean cancelable = true, cyclic, isCenterLabel, isDialog;
    public Calendar startDate, endDate, date;
}
