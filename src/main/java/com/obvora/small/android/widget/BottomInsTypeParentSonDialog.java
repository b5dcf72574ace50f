/*
 * Shows a bottom dialog with a two-level linked wheel of parent industry types and their sons.
 * initData builds one son list per parent, in parent order, and init hands both lists to the
 * picker. init also wires the confirm listener and places a full-width window, 256 tall via dp2px,
 * at the bottom. Only the first constructor stores a parent list. The other two leave it null, so
 * the picker is given null for both levels. The listener constructor stores its listener and
 * attaches it after init, the same way setListener does later.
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
import com.obvora.small.android.data.bean.industry.IndustryTypeParent;
import com.zyyoona7.picker.OptionsPickerView;

import ent.oneweone.cn.update.reslib.ResLibConfig;

import java.util.ArrayList;
import java.util.List;

/**
 * 行业类型/主营产品Dialog
 */
public class BottomInsTypeParentSonDialog extends Dialog {


    private List<IndustryTypeParent> industries;
    private List<List<IndustryTypeParent>> branchList;
    private OptionsPickerView<IndustryTypeParent> optionsPickerView;
    /**
     * Written by the listener constructor and setListener; what the picker actually calls is the
     * listener attached to it.
     */
    private OptionsPickerView.OnOptionsSelectedListener<IndustryTypeParent> listener;


    public BottomInsTypeParentSonDialog(Context context, List<IndustryTypeParent> industries, View.OnClickListener clickListener) {
        super(context, R.style.bottom_dialog);
        this.industries = industries;
        init(context, clickListener);
    }

    /**
     * The listener is stored and attached to the picker here, as setListener does.
     */
    public BottomInsTypeParentSonDialog(Context context, int themeResId, OptionsPickerView.OnOptionsSelectedListener<IndustryTypeParent> listener) {
        super(context, themeResId);
        this.listener = listener;
        init(context, null);
        // Attached only after init, because the picker field stays null until init finds the wheel
        // in the inflated layout.
        optionsPickerView.setOnOptionsSelectedListener(listener);
    }

    public BottomInsTypeParentSonDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener androidListener) {
        super(context, cancelable, androidListener);
        init(context, null);
    }


    public void setListener(OptionsPickerView.OnOptionsSelectedListener<IndustryTypeParent> listener) {
        this.listener = listener;
        optionsPickerView.setOnOptionsSelectedListener(listener);
    }

    public OptionsPickerView<IndustryTypeParent> getOptionsPickerView() {
        return optionsPickerView;
    }

    private void init(Context context, View.OnClickListener clickListener) {
        initData();
        View view = LayoutInflater.from(context).inflate(R.layout.view_industry_picker, null, false);
        View confirmView = view.findViewById(R.id.view_business_area_picker_confirm);
        optionsPickerView = view.findViewById(R.id.wheelview_hour);
        optionsPickerView.setTextSize(18, true);
        optionsPickerView.setCurved(false);
        optionsPickerView.setVisibleItems(5);
        optionsPickerView.setTextBoundaryMargin(20, true);
        // Index i of the first list pairs with branchList.get(i), so choosing the third parent
        // shows that parent's sons in the second wheel.
        optionsPickerView.setLinkageData(industries, branchList);
        optionsPickerView.setLineSpacing(16, true);
        confirmView.setOnClickListener(clickListener);
        setContentView(view);
        Window window = getWindow();
        WindowManager.LayoutParams p = window.getAttributes();  //获取对话框当前的参数值
        p.width = WindowManager.LayoutParams.MATCH_PARENT;
        p.height = ResLibConfig.dp2px(context, 256.0F);
        window.setAttributes(p);
        window.setGravity(Gravity.BOTTOM);
    }

    private void initData() {
        // Null or empty input leaves branchList null, so no second-level data is given to the
        // picker.
        if (industries == null || industries.isEmpty()) {
            return;
        }
        branchList = new ArrayList<>();
        for (IndustryTypeParent industry : industries) {
            // One son list is added per parent, whatever getSon returns, so both lists stay the
            // same length.
            branchList.add(industry.getSon());
        }
    }

    public static BottomInsTypeParentSonDialog show(Context context, OptionsPickerView.OnOptionsSelectedListener<IndustryTypeParent> listener) {
        BottomInsTypeParentSonDialog dialog = new BottomInsTypeParentSonDialog(context, R.style.bottom_dialog, listener);
        dialog.show();
        return dialog;
    }
}
