// Stand-in for zyyoona7 WheelPicker's OptionsPickerView: one wheel, or two linked wheels, reporting the chosen options.
package com.zyyoona7.picker;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.zyyoona7.wheel.WheelView;

import java.util.List;

public class OptionsPickerView<T> extends LinearLayout implements WheelView.OnItemSelectedListener<T> {
    public interface OnOptionsSelectedListener<T> {
        void onOptionsSelected(int opt1Pos, T opt1Data, int opt2Pos, T opt2Data, int opt3Pos, T opt3Data);
    }

    private final WheelView<T> wheel1, wheel2;
    private List<List<T>> linkage;
    private OnOptionsSelectedListener<T> listener;

    public OptionsPickerView(Context context) {
        this(context, null);
    }

    public OptionsPickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        wheel1 = new WheelView<>(context);
        wheel2 = new WheelView<>(context);
        for (WheelView<T> w : new WheelView[]{wheel1, wheel2}) {
            w.setOnItemSelectedListener(this);
            addView(w, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        }
        wheel2.setVisibility(GONE);
    }

    public void setData(List<T> data) {
        linkage = null;
        wheel1.setData(data);
        wheel2.setVisibility(GONE);
    }

    public void setLinkageData(List<T> data1, List<List<T>> data2) {
        linkage = data2;
        wheel1.setData(data1);
        wheel2.setVisibility(VISIBLE);
        fillSecond();
    }

    private void fillSecond() {
        int p = wheel1.getSelectedItemPosition();
        wheel2.setData(linkage != null && p < linkage.size() ? linkage.get(p) : null);
    }

    @Override
    public void onItemSelected(WheelView<T> wheelView, T data, int position) {
        if (wheelView == wheel1 && linkage != null) fillSecond();
        if (listener == null) return;
        boolean two = linkage != null;
        listener.onOptionsSelected(wheel1.getSelectedItemPosition(), getOpt1SelectedData(),
                two ? wheel2.getSelectedItemPosition() : -1, two ? getOpt2SelectedData() : null, -1, null);
    }

    public void setOnOptionsSelectedListener(OnOptionsSelectedListener<T> listener) {
        this.listener = listener;
    }

    public T getOpt1SelectedData() {
        return wheel1.getSelectedItemData();
    }

    public T getOpt2SelectedData() {
        return wheel2.getSelectedItemData();
    }

    public void setTextSize(float size, boolean isSp) {
        wheel1.setTextSize(size, isSp);
        wheel2.setTextSize(size, isSp);
    }

    public void setCurved(boolean curved) {
        wheel1.setCurved(curved);
        wheel2.setCurved(curved);
    }

    public void setVisibleItems(int count) {
        wheel1.setVisibleItems(count);
        wheel2.setVisibleItems(count);
    }

    public void setTextBoundaryMargin(float margin, boolean isDp) {
        wheel1.setTextBoundaryMargin(margin, isDp);
        wheel2.setTextBoundaryMargin(margin, isDp);
    }

    public void setLineSpacing(float spacing, boolean isDp) {
        wheel1.setLineSpacing(spacing, isDp);
        wheel2.setLineSpacing(spacing, isDp);
    }
}
