/*
 * Provides a header bar that opens a multi-level option picker and shows the chosen option's name
 * as its title. A caller passes a title, a tree of Option values and listeners to init. setOptions
 * checks the tree's depth with validateOptions, which also sets levelCount. initView inflates the
 * header, makes a tap on it open the popup, and builds a SelectPopupWindow with one column per
 * level. A selection comes back through a wrapping listener that updates the header text before
 * calling the caller's listener, and the popup's dismiss listener restores the header's arrow and
 * line. The mock methods feed fixed sample data through the same init path.
 */
package com.obvora.small.android.view.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.obvora.small.android.R;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

public class SelectView extends LinearLayout {


    /**
     * Maximum number of selectable levels
     */
    private int maxLevelCount = 3;
    /**
     * Deepest level reached by validateOptions, counting the top list as 1. It only grows, and it
     * becomes the popup's column count.
     */
    private int levelCount;
    private RelativeLayout mLlSelect;
    private TextView mTvSelect;
    private ImageView mIvSelect;
    private View mViewLine;
    /**
     * Built in initView and shown below the header on each header tap.
     */
    private SelectPopupWindow selectPopupWindow;
    private String oldTitle;
    /**
     * Top-level options, stored only when validation passes.
     */
    private List<Option> options;
    private static final String TAG = "SelectView";

    public SelectView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
    }

    public SelectView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public SelectView(Context context) {
        super(context, null, 0);
    }


    public interface OnSelectedListener {
        void onSelected(Option option);
    }

    /**
     * Tree node: children are added through addNextLevelOption, which also links each child back
     * to its parent.
     */
    public static class Option {
        private String optionName;
        private String optionCode;
        private List<String> optionInfo;
        private List<Option> nextLevelOptions;
        /**
         * Only stored and returned by this class.
         */
        private boolean defaultSelected = false;
        private Option previousLevelOption;

        public Option(String optionName) {
            this.optionName = optionName;
        }

        public Option(String optionCode, String optionName) {
            this.optionCode = optionCode;
            this.optionName = optionName;
        }

        public Option(String optionName, List<String> optionInfo) {
            this.optionName = optionName;
            this.optionInfo = optionInfo;
        }

        /**
         * The child list is created on the first add. The child's back link is overwritten on each
         * add, so an Option added under two parents points at the last one.
         */
        public void addNextLevelOption(Option option) {
            if (nextLevelOptions == null) {
                nextLevelOptions = new ArrayList<>();
            }
            nextLevelOptions.add(option);
            option.previousLevelOption = this;
        }

        /**
         * A null list and an empty list both count as a leaf, so the popup treats the option as
         * final when it is clicked.
         */
        public boolean hasNextLevel() {
            return nextLevelOptions != null && nextLevelOptions.size() != 0;
        }

        public boolean hasPreviousLevel() {
            return previousLevelOption != null;
        }

        public List<Option> getNextLevelOptions() {
            return nextLevelOptions;
        }

        public String getOptionName() {
            return optionName;
        }

        public List<String> getOptionInfo() {
            return optionInfo;
        }

        public Option getPreviousLevelOption() {
            return previousLevelOption;
        }

        public boolean isDefaultSelected() {
            return defaultSelected;
        }

        public void setDefaultSelected(boolean defaultSelected) {
            this.defaultSelected = defaultSelected;
        }

        public String getOptionCode() {
            return optionCode;
        }

        public void setOptionCode(String optionCode) {
            this.optionCode = optionCode;
        }
    }

    /**
     * onTitleClick fires on every header tap, before the popup is shown; onOptionClick fires for
     * every row tap in any column, leaves included.
     */
    public interface OnOptionClickListener {
        void onOptionClick(int level, int position, Option option);

        void onTitleClick(String title);
    }

    /**
     * Each call inflates the layout into this view again and builds a new popup.
     */
    public void init(String title, List<Option> options, OnSelectedListener onSelectedListener) {
        boolean flag = setOptions(options);
        initView(flag, title, onSelectedListener, null);
    }

    public void init(String title, List<Option> options, OnSelectedListener onSelectedListener, OnOptionClickListener onOptionClickListener) {
        boolean flag = setOptions(options);
        initView(flag, title, onSelectedListener, onOptionClickListener);
    }

    /**
     * Initialize view by mock options data.
     */
    public void initMock() {
        // Uses the mock data and shows each chosen name in a toast.
        init("Mock title", mockData(), new OnSelectedListener() {
            @Override
            public void onSelected(Option option) {
                Toast.makeText(getContext().getApplicationContext(), option.getOptionName(), Toast.LENGTH_SHORT).show();
            }
        });
    }

    public void initOneLevelMock() {
        init("Mock title", mockOneLevelData(), new OnSelectedListener() {
            @Override
            public void onSelected(Option option) {
                Toast.makeText(getContext().getApplicationContext(), option.getOptionName(), Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * 设置列表数据源
     *
     * @param options List<Option>
     * @return boolean 设置是否成功
     */
    private boolean setOptions(List<Option> options) {
        boolean result = true;
        // The top list is level 1. On failure the options are not stored, the whole view is
        // hidden, and initView disables the header.
        if (validateOptions(options, 1)) {
            this.options = options;
        } else {
            this.setVisibility(GONE);
            result = false;
        }
        return result;
    }

    private void initView(boolean flag, final String title, final OnSelectedListener onSelectedListener, final OnOptionClickListener onOptionClickListener) {
        // 导入布局
        View view = View.inflate(getContext(), R.layout.select_view, this);
        mLlSelect = (RelativeLayout) view.findViewById(R.id.select_layout);
        mIvSelect = (ImageView) view.findViewById(R.id.select_iv);
        mTvSelect = (TextView) view.findViewById(R.id.select_title);
        mViewLine = view.findViewById(R.id.select_line);
        oldTitle = title;
        mTvSelect.setText(oldTitle);
        // Disabled when validation failed, so the header ignores taps.
        mLlSelect.setEnabled(flag);
        mLlSelect.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onOptionClickListener != null) {
                    onOptionClickListener.onTitleClick(title);
                }
                // The up arrow and hidden line mark the open state; the popup's dismiss listener
                // restores both.
                mIvSelect.setImageResource(R.drawable.select_up);
                mViewLine.setVisibility(GONE);
                selectPopupWindow.showAsDropDown(mLlSelect);
            }
        });
        initPopupWindow(onSelectedListener, onOptionClickListener);
    }

    private void setMaxLevelCount(int maxLevelCount) {
        this.maxLevelCount = maxLevelCount;
    }


    //Make sure that the level count of valid options is smaller than or equal to the maxLevelCount
    private boolean validateOptions(List<Option> options, int level) {
        // levelCount is raised to each level visited, so after the walk it holds the deepest one.
        // For example, top options (level 1) with children (2) that have children of their own (3)
        // pass with maxLevelCount 3; one more generation reaches 4 and fails. An Option whose
        // child list is non-null but empty still counts as a level.
        levelCount = Math.max(levelCount, level);
        if (levelCount <= maxLevelCount) {
            Iterator<Option> iterator = options.iterator();
            while (iterator.hasNext()) {
                Option option = iterator.next();
                if (option.nextLevelOptions != null) {
                    if (!validateOptions(option.nextLevelOptions, level + 1)) {
                        return false;
                    }
                }
            }
            return true;
        } else {
            Log.e(TAG, "Validate option data failed for too many levels. Please checkout your data or increase maxLevelCount");
            return false;
        }
    }

    private boolean validateDefaultOption(List<Option> options, int level) {
        if (level == 0) {
            return true;
        } else if (options != null && options.size() != 0) {
            return validateDefaultOption(options.get(0).getNextLevelOptions(), level - 1);
        } else {
            return false;
        }

    }

    private void initPopupWindow(final OnSelectedListener onSelectedListener, OnOptionClickListener onOptionClickListener) {
        // Wraps the caller's listener so the header title becomes the chosen option's name before
        // the caller is told.
        selectPopupWindow = new SelectPopupWindow(getContext(), options, levelCount, new OnSelectedListener() {
            @Override
            public void onSelected(Option option) {
                mTvSelect.setText(option.getOptionName());
                onSelectedListener.onSelected(option);
            }
        }, onOptionClickListener);
        selectPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                mViewLine.setVisibility(VISIBLE);
                mIvSelect.setImageResource(R.drawable.select_down);
            }
        });
    }

    public TextView getTitleTextView() {
        return mTvSelect;
    }

    public ImageView getSelectIcon() {
        return mIvSelect;
    }


    //Generate mock data
    private List<Option> mockData() {
        List<Option> sec0 = new LinkedList<>();
        sec0.add(new Option("1", "All"));

        List<Option> sec1 = new LinkedList<>();
        sec1.add(new Option("2", "All"));
        for (int i = 0; i < 10; i++) {
            sec1.add(new Option("" + i, "sec1_" + i));
        }

        List<Option> sec2 = new LinkedList<>();
        sec2.add(new Option("3", "All"));
        for (int i = 0; i < 10; i++) {
            sec2.add(new Option("" + i, "sec2_" + i));
        }

        List<Option> sec3 = new LinkedList<>();
        sec3.add(new Option("4", "All"));
        for (int i = 0; i < 10; i++) {
            sec3.add(new Option("" + i, "sec3_" + i));
        }

        Option op0 = new Option("5", "All selection");
        Option op1 = new Option("1", "op1");
        Option op2 = new Option("2", "op2");
        Option op3 = new Option("3", "op3");

        // Only op0 to op3 go into the returned list, and none of them has children, so the mock
        // popup shows a single column of four options.
        List<Option> options = new LinkedList<>();
        options.add(op0);
        options.add(op1);
        options.add(op2);
        options.add(op3);

        return options;
    }

    private List<Option> mockOneLevelData() {
        List<Option> options = new LinkedList<Option>();
        Option op0 = new Option("1", "All selection");
        options.add(op0);
        // The loop runs once, for i = 1, so the list holds "All selection" and "op1".
        for (int i = 1; i < 2; i++) {
            Option op = new Option("" + i, "op" + i);
            options.add(op);
        }

        return options;
    }

}
