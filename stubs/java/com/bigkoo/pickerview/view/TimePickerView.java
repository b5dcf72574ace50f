// Stand-in for Android-PickerView's TimePickerView: a bar (cancel, title, confirm) over one NumberPicker column per date field, kept in range.
package com.bigkoo.pickerview.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.bigkoo.pickerview.configure.PickerOptions;

import java.util.Calendar;

/**
 * Builds its whole panel once in the constructor and opens without the library's slide animation.
 * After every wheel change it clamps the selection into the start–end range, and each column is
 * narrowed to the range edge only while all earlier columns sit on that edge. In non-dialog mode
 * it unwraps ContextWrapper to find the host Activity and adds the dimmed overlay to its content
 * view; if no Activity is found, show does nothing. Cancel, confirm and a tap on the dim area
 * (when cancelable) all remove it.
 */
public class TimePickerView {
    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH, Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND};
    private final PickerOptions o;
    private final Calendar start = Calendar.getInstance(), end = Calendar.getInstance(), selected = Calendar.getInstance();
    private final NumberPicker[] columns = new NumberPicker[6];
    private final FrameLayout root;
    private Dialog dialog;

    public TimePickerView(PickerOptions options) {
        o = options;
        Context c = o.context;
        start.set(1900, 0, 1, 0, 0, 0);
        end.set(2100, 11, 31, 23, 59, 59);
        if (o.startDate != null) start.setTimeInMillis(o.startDate.getTimeInMillis());
        if (o.endDate != null) end.setTimeInMillis(o.endDate.getTimeInMillis());
        if (o.date != null) selected.setTimeInMillis(o.date.getTimeInMillis());

        LinearLayout panel = new LinearLayout(c);
        panel.setOrientation(LinearLayout.VERTICAL);
        panel.setBackgroundColor(Color.WHITE);
        panel.setClickable(true);
        LinearLayout bar = new LinearLayout(c);
        TextView cancel = text(c, o.textContentCancel, o.textSizeSubmitCancel, 0xff057dff);
        TextView title = text(c, o.textContentTitle, o.textSizeTitle, o.textColorTitle);
        TextView submit = text(c, o.textContentConfirm, o.textSizeSubmitCancel, 0xff057dff);
        bar.addView(cancel);
        bar.addView(title, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        bar.addView(submit);
        panel.addView(bar);
        LinearLayout row = new LinearLayout(c);
        row.setGravity(Gravity.CENTER);
        for (int i = 0; i < 6; i++) {
            final int index = i;
            final String label = o.labels[i] == null ? "" : o.labels[i];
            NumberPicker p = columns[i] = new NumberPicker(c);
            p.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
            p.setFormatter(new NumberPicker.Formatter() {
                @Override
                public String format(int value) {
                    return (FIELDS[index] == Calendar.MONTH ? value + 1 : value) + label;
                }
            });
            p.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
                @Override
                public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                    set(FIELDS[index], newVal);
                    fit();
                }
            });
            p.setVisibility(o.type[i] ? View.VISIBLE : View.GONE);
            row.addView(p, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        }
        panel.addView(row);
        fit();

        root = new FrameLayout(c);
        root.setBackgroundColor(0x60000000);
        root.addView(panel, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (o.cancelable) dismiss();
            }
        });
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (o.timeSelectListener != null) o.timeSelectListener.onTimeSelect(selected.getTime(), null);
                dismiss();
            }
        });
    }

    private static TextView text(Context c, String s, int sp, int color) {
        TextView t = new TextView(c);
        int pad = (int) (12 * c.getResources().getDisplayMetrics().density);
        t.setPadding(pad, pad, pad, pad);
        t.setGravity(Gravity.CENTER);
        t.setText(s);
        t.setTextSize(sp);
        t.setTextColor(color);
        return t;
    }

    /** Sets one field, keeping the day inside the month. */
    private void set(int field, int value) {
        if (field == Calendar.DAY_OF_MONTH) {
            selected.set(field, value);
            return;
        }
        int day = selected.get(Calendar.DAY_OF_MONTH);
        selected.set(Calendar.DAY_OF_MONTH, 1);
        selected.set(field, value);
        selected.set(Calendar.DAY_OF_MONTH, Math.min(day, selected.getActualMaximum(Calendar.DAY_OF_MONTH)));
    }

    /** Clamps the selection into the range and gives each column the values still possible. */
    private void fit() {
        boolean atStart = true, atEnd = true;
        for (int i = 0; i < 6; i++) {
            int f = FIELDS[i];
            int lo = atStart ? start.get(f) : selected.getActualMinimum(f), hi = atEnd ? end.get(f) : selected.getActualMaximum(f);
            int v = Math.max(lo, Math.min(hi, selected.get(f)));
            set(f, v);
            NumberPicker p = columns[i];
            p.setMinValue(Math.min(p.getMinValue(), lo));
            p.setMaxValue(hi);
            p.setMinValue(lo);
            p.setValue(v);
            p.setWrapSelectorWheel(o.cyclic);
            atStart &= v == start.get(f);
            atEnd &= v == end.get(f);
        }
    }

    public void show() {
        if (o.isDialog) {
            dialog = new Dialog(o.context);
            dialog.setContentView(root);
            dialog.setCanceledOnTouchOutside(o.cancelable);
            dialog.show();
            return;
        }
        Context c = o.context;
        while (!(c instanceof Activity) && c instanceof ContextWrapper) c = ((ContextWrapper) c).getBaseContext();
        if (root.getParent() == null && c instanceof Activity)
            ((ViewGroup) ((Activity) c).findViewById(android.R.id.content)).addView(root, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public void dismiss() {
        if (dialog != null) dialog.dismiss();
        else if (root.getParent() != null) ((ViewGroup) root.getParent()).removeView(root);
    }
}
