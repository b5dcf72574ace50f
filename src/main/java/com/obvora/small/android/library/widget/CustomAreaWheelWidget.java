/*
 * A three-column province, city and county picker made of DateListView wheels inflated from a
 * layout. initView fills the data with generated labels (3 provinces, each with 3 cities, each
 * city with 3 counties) and then calls setCurrentDate to bind the wheels and select the first
 * items. A change in the province column reloads the city and county columns for that province.
 * Wheel positions are large numbers reduced modulo the list size, and getContent joins the three
 * selected labels.
 */
package com.obvora.small.android.library.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import com.obvora.small.android.R;

import java.util.ArrayList;
import java.util.List;

public class CustomAreaWheelWidget extends FrameLayout {
    private static final String TAG = "CustomDateWidgetTAG";
    //阴影颜色
    private static final int[] SHADOWS_COLORS = new int[]{0x00007AFF,
            0x00007AFF, 0x00007AFF};
    private DateListView provinceListView;
    private DateListView cityListView;
    private DateListView countyListView;
    private List<String> provinceList = new ArrayList<>();
    private List<List<String>> cityList = new ArrayList<>();
    private List<List<List<String>>> countyList = new ArrayList<>();
    /**
     * Scratch references that initView reassigns on each loop pass; the inner lists they point to
     * end up owned by cityList and countyList.
     */
    private List<String> cityStrList = new ArrayList<>();
    private List<String> countryStrList = new ArrayList<>();
    private List<List<String>> countryStrListList = new ArrayList<>();

    private Context context;
    /**
     * Only a selection event with option 0 (the province column) triggers a rebuild; all other
     * option values are ignored.
     */
    private DateListView.OnItemSelectionListener onItemSelectionListener = new DateListView.OnItemSelectionListener() {
        @Override
        public void onSelection(DateListView listView, String item, int optionPosition, int selectedPosition) {

            if (optionPosition == 0) {
                // The wheel position is reduced modulo the province count to get the real list
                // index.
                int provinceRealpositon = provinceListView.getCurrentSelectedPosition() % provinceList.size();
                cityListView.setData(cityList.get(provinceRealpositon), 1, onItemSelectionListener, true);
                // Resets the city wheel to its first entry, using the same position arithmetic as
                // initDate.
                cityListView.setSelection(1000 - 1000 % cityList.get(provinceRealpositon).size() - 2);


                // The city position is read after that reset, so the county list chosen matches
                // the city now shown.
                int cityRealPosition = cityListView.getCurrentSelectedPosition() % cityList.get(provinceRealpositon).size();
                countyListView.setData(countyList.get(provinceRealpositon).get(cityRealPosition), 1, onItemSelectionListener, true);
                countyListView.setSelection(1000 - 1000 % countyList.get(provinceRealpositon).get(cityRealPosition).size() - 2);

            }

        }
    };

    /**
     * Binds province data with option 0, city with option 1 and county with option 2. The city and
     * county wheels start with the lists of province 0 and its first city, and initDate then moves
     * each wheel to its first entry.
     */
    public void setCurrentDate() {
        provinceListView.setData(provinceList, 0, onItemSelectionListener, false);
        cityListView.setData(cityList.get(0), 1, onItemSelectionListener, true);
        countyListView.setData(countyList.get(0).get(0), 2, onItemSelectionListener, true);
        initDate();
    }

    public CustomAreaWheelWidget(Context context) {
        super(context);
        this.context = context;
        initView();
    }

    public CustomAreaWheelWidget(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initView();
    }

    /**
     * Inflates the layout with this widget as its parent, builds the lists, and only then binds
     * them, because setCurrentDate calls get(0) on them.
     */
    private void initView() {
        View view = View.inflate(context, R.layout.custom_address_chose_weight, this);
        provinceListView = (DateListView) view.findViewById(R.id.wheel_position_province);
        cityListView = (DateListView) view.findViewById(R.id.wheel_position_city);
        countyListView = (DateListView) view.findViewById(R.id.wheel_position_county);

        // New city and county lists are created on every pass, so each province and each city owns
        // its own list.
        for (int i = 0; i < 3; i++) {
            provinceList.add("province" + i);
            cityStrList = new ArrayList<>();
            countryStrListList = new ArrayList<>();
            for (int j = 0; j < 3; j++) {
                cityStrList.add("city" + j);
                countryStrList = new ArrayList<>();
                for (int k = 0; k < 3; k++) {
                    countryStrList.add("county" + k);
                }
                countryStrListList.add(countryStrList);
            }
            cityList.add(cityStrList);
            countyList.add(countryStrListList);
        }


        setCurrentDate();
    }

    public void initDate() {
        // The value passed is two below a multiple of the list size. For size 3: 1000 % 3 = 1,
        // 1000 - 1 - 2 = 997, and 999 % 3 = 0 lies two rows lower, in the middle of the five rows
        // that onMeasure sets.
        provinceListView.setSelection(1000 - 1000 % provinceList.size() - 2);
        cityListView.setSelection(1000 - 1000 % cityList.get(0).size() - 2);
        countyListView.setSelection(1000 - 1000 % countyList.get(0).get(0).size() - 2);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The height is forced to exactly five times cm_height2 whatever the parent asks; the
        // width spec passes through unchanged.
        int heightSpec = MeasureSpec.makeMeasureSpec(getResources().getDimensionPixelSize(R.dimen.cm_height2) * 5, MeasureSpec.EXACTLY);
        super.onMeasure(widthMeasureSpec, heightSpec);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
    }


    /**
     * Each index is reduced modulo the list chosen by the column before it, and the labels are
     * joined without separators, e.g. "province0city1county2".
     */
    public String getContent() {
        int provinceIndex = provinceListView.getCurrentSelectedPosition() % provinceList.size();
        int cityIndex = cityListView.getCurrentSelectedPosition() % cityList.get(provinceIndex).size();
        List<String> counties = countyList.get(provinceIndex).get(cityIndex);
        return provinceList.get(provinceIndex) +
                cityList.get(provinceIndex).get(cityIndex)
                + counties.get(countyListView.getCurrentSelectedPosition() % counties.size());
    }
}
