/*
 * Shows a bottom dialog containing a single wheel of business areas. init inflates the picker
 * layout and configures the wheel with text size, 9 visible rows, the given list and the selection
 * listener. It attaches the confirm listener, then makes the window full width and 256 tall via
 * dp2px at the bottom. Only the first constructor accepts a confirm listener. The others pass
 * null, so their confirm view gets no click handler. getOptionsPickerView exposes the wheel so
 * callers can read or change it after construction.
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

import com.obvora.small.android.R;
import com.obvora.small.android.data.bean.business.BusinessArea;
import com.zyyoona7.picker.OptionsPickerView;

import ent.oneweone.cn.update.reslib.ResLibConfig;

import java.util.ArrayList;
import java.util.List;

public class BottomBusinessAreaDialog extends Dialog {


    /**
     * Package-private; set once in init and returned by getOptionsPickerView.
     */
    OptionsPickerView<BusinessArea> optionsPickerView;


    public BottomBusinessAreaDialog(Context context, OptionsPickerView.OnOptionsSelectedListener<BusinessArea> listener, List<BusinessArea> businessAreaList, View.OnClickListener confirmClickListener) {
        super(context, R.style.bottom_dialog);
        init(context, listener, businessAreaList, confirmClickListener);
    }

    public BottomBusinessAreaDialog(Context context, int themeResId, OptionsPickerView.OnOptionsSelectedListener<BusinessArea> listener, List<BusinessArea> businessAreaList) {
        super(context, themeResId);
        init(context, listener, businessAreaList, null);
    }

    public BottomBusinessAreaDialog(Context context, OptionsPickerView.OnOptionsSelectedListener<BusinessArea> listener, boolean cancelable, DialogInterface.OnCancelListener cancelListener, List<BusinessArea> businessAreaList) {
        super(context, cancelable, cancelListener);
        init(context, listener, businessAreaList, null);
    }

    private void init(Context context, OptionsPickerView.OnOptionsSelectedListener<BusinessArea> listener, List<BusinessArea> businessAreaList, View.OnClickListener confirmClickListener) {
        View view = LayoutInflater.from(context).inflate(R.layout.view_business_picker, null, false);
        View confirmView = view.findViewById(R.id.view_business_area_picker_confirm);
        optionsPickerView = view.findViewById(R.id.wheelview_area);
        optionsPickerView.setTextSize(18, true);
        // Nine visible rows, an odd count, which leaves a middle row for the selection.
        optionsPickerView.setVisibleItems(9);
        optionsPickerView.setData(businessAreaList);
        optionsPickerView.setOnOptionsSelectedListener(listener);
        optionsPickerView.setLineSpacing(16, true);
        // A null listener, as the second and third constructors pass, leaves confirm without a
        // handler, so tapping it neither dismisses nor reports anything.
        confirmView.setOnClickListener(confirmClickListener);
        setContentView(view);
        Window window = getWindow();
        WindowManager.LayoutParams p = window.getAttributes();  //获取对话框当前的参数值
        p.width = WindowManager.LayoutParams.MATCH_PARENT;
        p.height = ResLibConfig.dp2px(context, 256.0F);
        window.setAttributes(p);
        window.setGravity(Gravity.BOTTOM);
    }

    /**
     * Lets callers read the current selection or replace the wheel's data after the dialog is
     * built.
     */
    public OptionsPickerView<BusinessArea> getOptionsPickerView() {
        return optionsPickerView;
    }

    public static BottomBusinessAreaDialog show(Context context) {
        // Empty list and null listener: the wheel shows no items until the caller supplies data
        // through getOptionsPickerView.
        BottomBusinessAreaDialog dialog = show(context, null, new ArrayList<BusinessArea>());
        return dialog;
    }

    public static BottomBusinessAreaDialog show(Context context, OptionsPickerView.OnOptionsSelectedListener<BusinessArea> listener, List<BusinessArea> businessAreaList) {
        BottomBusinessAreaDialog dialog = new BottomBusinessAreaDialog(context, R.style.bottom_dialog, listener, businessAreaList);
        dialog.show();
        return dialog;
    }

}
