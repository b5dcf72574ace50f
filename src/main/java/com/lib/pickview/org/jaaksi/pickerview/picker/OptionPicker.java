/*
 * A linked multi-column picker over a tree of OptionDataSet. setData supplies the roots, show
 * builds one NumberPicker per level, and onConfirm reports the chosen index and option in each
 * column. No column keeps a list of its own. Each one recomputes its options by walking from the
 * roots through the indices selected in the columns before it. Changing a column refills every
 * later column from its first option, so the choices stay a path through the tree.
 */
package com.lib.pickview.org.jaaksi.pickerview.picker;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import com.lib.pickview.org.jaaksi.pickerview.dataset.OptionDataSet;

import java.util.ArrayList;
import java.util.List;

/**
 * 联动选择器: one column per level; a column lists the subs of the option chosen in the column before.
 */
public class OptionPicker extends BasePicker {

    public interface OnOptionSelectListener {
        void onOptionSelect(OptionPicker picker, int[] selectedPosition, OptionDataSet[] selectedOptions);
    }

    /**
     * Number of columns. Where the tree is shallower than this, the deeper columns show a single
     * blank row.
     */
    private final int mHierarchy;
    private final OnOptionSelectListener mListener;
    private List<? extends OptionDataSet> mData = new ArrayList<>();
    private NumberPicker[] mColumns;

    public OptionPicker(Context context, int hierarchy, OnOptionSelectListener listener) {
        super(context);
        mHierarchy = hierarchy;
        mListener = listener;
    }

    public void setData(List<? extends OptionDataSet> data) {
        mData = data == null ? new ArrayList<OptionDataSet>() : data;
    }

    @Override
    protected View createContent() {
        LinearLayout row = new LinearLayout(mContext);
        mColumns = new NumberPicker[mHierarchy];
        for (int i = 0; i < mHierarchy; i++) {
            final int column = i;
            mColumns[i] = new NumberPicker(mContext);
            mColumns[i].setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
            mColumns[i].setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
                @Override
                public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                    // A change in column c resets columns c+1 onward. For the last column, fill
                    // starts past the end and does nothing.
                    fill(column + 1);
                }
            });
            row.addView(mColumns[i], new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        }
        fill(0);
        return row;
    }

    /**
     * Walks from the roots through the indices chosen in columns 0 to column-1. For example,
     * column 2 with picks 1 and 0 yields mData.get(1).getSubs().get(0).getSubs(). The result is
     * null when any index is out of range or a level has no subs.
     */
    private List<? extends OptionDataSet> options(int column) {
        List<? extends OptionDataSet> options = mData;
        for (int i = 0; i < column && options != null; i++) {
            int p = mColumns[i].getValue();
            options = p < options.size() ? options.get(p).getSubs() : null;
        }
        return options;
    }

    /** Shows the options of column and of every column after it, each from its first option. */
    private void fill(int column) {
        for (int c = column; c < mHierarchy; c++) {
            List<? extends OptionDataSet> options = options(c);
            // An empty or missing list still gets one blank row, since a NumberPicker range needs
            // at least one value.
            String[] names = new String[options == null || options.isEmpty() ? 1 : options.size()];
            for (int i = 0; i < names.length; i++) {
                names[i] = options == null || options.isEmpty() ? "" : String.valueOf(options.get(i).getCharSequence());
            }
            // The displayed values are cleared first so that, while the range changes, the widget
            // never pairs the new range with the old array, whose length may differ.
            mColumns[c].setDisplayedValues(null);
            mColumns[c].setMinValue(0);
            mColumns[c].setMaxValue(names.length - 1);
            mColumns[c].setDisplayedValues(names);
            mColumns[c].setValue(0);
        }
    }

    @Override
    protected void onConfirm() {
        int[] positions = new int[mHierarchy];
        OptionDataSet[] selected = new OptionDataSet[mHierarchy];
        for (int c = 0; c < mHierarchy; c++) {
            List<? extends OptionDataSet> options = options(c);
            positions[c] = mColumns[c].getValue();
            selected[c] = options != null && positions[c] < options.size() ? options.get(positions[c]) : null;
        }
        if (mListener != null) {
            mListener.onOptionSelect(this, positions, selected);
        }
    }
}
