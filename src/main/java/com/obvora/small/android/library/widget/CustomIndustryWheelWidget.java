/*
 * A two-column picker whose data comes from the asset location.json. Each parsed item gives a
 * first-column name and a list of second-column names. Selecting in the first column reloads the
 * second with that item's list. setCurrentDate accepts a "first-second" string and positions both
 * wheels, and getContent returns the selection in that same dash-joined form.
 */
package com.obvora.small.android.library.widget;

import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;

import com.alibaba.fastjson.util.IOUtils;
import com.obvora.small.android.R;
import com.obvora.small.android.library.util.JsonUtils;
import com.obvora.small.android.library.util.Logger;
import com.obvora.small.android.library.util.StringUtils;
import com.obvora.small.android.model.beans.login.LocationBean;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

public class CustomIndustryWheelWidget extends FrameLayout {
    private static final String TAG = "CustomDateWidgetTAG";
    private DateListView positionOneListView;
    private DateListView positionTwoListView;
    /**
     * Parallel lists: entry i of positionTwoDataList holds the second-column names for entry i of
     * positionOneDataList.
     */
    private List<String> positionOneDataList;
    private List<List<String>> positionTwoDataList;
    private Context context;
    private DateListView.OnItemSelectionListener onItemSelectionListener = new DateListView.OnItemSelectionListener() {
        @Override
        public void onSelection(DateListView listView, String item, int optionPosition, int selectedPosition) {

            // Only an option-0 (first column) change reloads the second column, which is then
            // reset to its first entry.
            if (optionPosition == 0) {
                int provinceRealpositon = positionOneListView.getCurrentSelectedPosition() % positionOneDataList.size();
                positionTwoListView.setData(positionTwoDataList.get(provinceRealpositon), 1, onItemSelectionListener, true);
                positionTwoListView.setSelection(1000 - 1000 % positionTwoDataList.get(provinceRealpositon).size() - 2);
            }

        }
    };

    /**
     * Null, empty or dash-less input selects the first entries. Otherwise the first two
     * dash-separated parts are looked up by exact match, and a name with no match falls back to
     * index 0.
     */
    public void setCurrentDate(String location) {
        if (location == null || location.isEmpty() || !location.contains("-")) {
            initDate();
        } else {
            String[] locations = location.split("-");
            String province = locations[0];
            String city = locations[1];
            int provinceNum = 0;
            int cityNum = 0;
            int provinceLen = positionOneDataList.size();

            for (int i = 0; i < provinceLen; i++) {
                if (positionOneDataList.get(i).equals(province)) {
                    provinceNum = i;
                    Log.e("123456--123", positionOneDataList.get(i));
                    break;
                }
            }
            int cityLen = positionTwoDataList.get(provinceNum).size();
            for (int i = 0; i < cityLen; i++) {
                if (positionTwoDataList.get(provinceNum).get(i).equals(city)) {
                    cityNum = i;
                    Logger.e("123456--123", positionTwoDataList.get(provinceNum).get(i));
                    break;
                }
            }

            // Same position arithmetic as initDate, offset by the found index. With a hypothetical
            // 34 entries and index 3: 1000 % 34 = 14, so the value passed is 986 + 3 - 2 = 987,
            // and 989 % 34 = 3.
            positionOneListView.setSelection(1000 - 1000 % provinceLen + provinceNum - 2);
            // The second column is reloaded with the chosen first entry's list before it is
            // positioned, so cityLen and cityNum refer to the data shown.
            positionTwoListView.setData(positionTwoDataList.get(provinceNum), 1, onItemSelectionListener, true);
            positionTwoListView.setSelection(1000 - 1000 % cityLen + cityNum - 2);
            positionOneListView.notifyDataSetChanged();
            positionTwoListView.notifyDataSetChanged();

        }
    }

    public CustomIndustryWheelWidget(Context context) {
        super(context);
        this.context = context;
        initView();
    }

    public CustomIndustryWheelWidget(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initView();
    }

    /**
     * Reads the whole asset into a string, parses it into a LocationBean and copies each item's
     * city list into a new list. If the asset is missing, the JSON does not parse, or there are no
     * items, the exception (including get(0) on an empty list) is caught and printed, and the
     * wheels are left unbound. The stream is closed on both paths.
     */
    private void initView() {
        View view = View.inflate(context, R.layout.custom_wheel_widget, this);
        positionOneListView = (DateListView) view.findViewById(R.id.wheel_position_one);
        positionTwoListView = (DateListView) view.findViewById(R.id.wheel_position_two);
        AssetManager assetManager = context.getAssets();
        InputStream inputStream = null;
        positionOneDataList = new ArrayList<>();
        positionTwoDataList = new ArrayList<>();
        try {
            inputStream = assetManager.open("location.json");
            String jsonStr = StringUtils.getStringFromIns(inputStream);
            LocationBean bean = JsonUtils.parse(jsonStr, LocationBean.class);
            if (bean != null) {
                List<LocationBean.LocationItemBean> list = bean.data;
                if (list != null && !list.isEmpty()) {
                    for (LocationBean.LocationItemBean item : list) {
                        positionOneDataList.add(item.name);
                        List<String> temp = new ArrayList<>();
                        temp.addAll(item.cities);
                        positionTwoDataList.add(temp);
                    }
                }
            }
            positionOneListView.setData(positionOneDataList, 0, onItemSelectionListener, false);
            positionTwoListView.setData(positionTwoDataList.get(0), 1, onItemSelectionListener, true);
            initDate();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            IOUtils.close(inputStream);
        }
    }

    /**
     * Moves both wheels to their first entries; the second wheel uses the length of the first
     * item's list.
     */
    public void initDate() {
        positionOneListView.setSelection(1000 - 1000 % positionOneDataList.size() - 2);
        positionTwoListView.setSelection(1000 - 1000 % positionTwoDataList.get(0).size() - 2);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int heightSpec = MeasureSpec.makeMeasureSpec(getResources().getDimensionPixelSize(R.dimen.cm_height2) * 5, MeasureSpec.EXACTLY);
        super.onMeasure(widthMeasureSpec, heightSpec);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
    }

    /**
     * The second index is reduced modulo the list of the selected first entry, and the two names
     * are joined with "-", the same form setCurrentDate splits.
     */
    public String getContent() {
        int positionOne = positionOneListView.getCurrentSelectedPosition() % positionOneDataList.size();
        int positionTwo = positionTwoListView.getCurrentSelectedPosition() % positionTwoDataList.get(positionOne).size();

        return positionOneDataList.get(positionOne) + "-"
                + positionTwoDataList.get(positionOne).get(positionTwo);
    }
}
