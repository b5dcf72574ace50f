/*
 * Shows one revenue report, daily or monthly according to the int passed to newInstance, as totals
 * in text views and as three bar charts of income, customers and fans. A date is either picked or
 * defaulted to today, formatted for the report type, and handed to the presenter through loadInfo.
 * The presenter's answer returns through requestCallback, which fills the text views, refills the
 * label and value lists, and sets up each chart again. The four lists are shared state: setValue
 * refills them before the charts read them, and each x-axis formatter reads the label list at draw
 * time. Pull-to-refresh reloads whatever date is current.
 */
package com.obvora.small.android.ui.revenue;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.obvora.small.android.R;
import com.obvora.small.android.data.bean.revenuestatistics.Revenue;
import com.obvora.small.android.data.bean.revenuestatistics.RevenueItem;
import com.obvora.small.android.ui.base.BaseLuckFragment;
import com.obvora.small.android.ui.revenue.logic.IRevenueContact;
import com.obvora.small.android.ui.revenue.logic.RevenuePresenter;
import com.obvora.small.android.util.FormatUtils;
import com.obvora.small.android.util.SimpleDateFormatUtil;
import com.obvora.small.android.widget.OnRecyclerItemClickListener;
import com.lib.baseui.ui.mvp.Presenter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

@Presenter(RevenuePresenter.class)
public class FragmentStatisticsDaily extends BaseLuckFragment<IRevenueContact.IRevenuePresenter> implements OnRecyclerItemClickListener, IRevenueContact.IRevenueView {

    //fragment类型
    private final int DAY_FRAGMENT = 0;//日报
    private final int MONTH_FRAGMENT = 1;//月报
    @BindView(R.id.customer_contrast_chart)
    BarChart mCustomerContrastChart;
    @BindView(R.id.fans_contrast_chart)
    BarChart mFansContrastChart;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.income_contrast_chart)
    BarChart mIncomeContrastChart;
    Unbinder unbinder;
    @BindView(R.id.fragment_revenue_statistics_total_income)
    TextView mFragmentRevenueStatisticsTotalIncome;
    @BindView(R.id.fragment_revenue_statistics_date)
    TextView mFragmentRevenueStatisticsDate;
    @BindView(R.id.custom_num_tv)
    TextView mCustomNumTv;
    @BindView(R.id.fan_num_tv)
    TextView mFanNumTv;
    @BindView(R.id.real_money_tv)
    TextView mRealMoneyTv;
    @BindView(R.id.service_money_tv)
    TextView mServiceMoneyTv;
    @BindView(R.id.rebate_amount_tv)
    TextView mRebarteAmountTv;
    /**
     * Report type read from the arguments in init; every branch tests only for DAY_FRAGMENT, so
     * any other value takes the monthly path.
     */
    private int mType;
    /**
     * One x-axis label per RevenueItem; each chart's axis formatter holds this same list object,
     * so it is cleared and refilled rather than replaced.
     */
    private List<String> mLableList;
    /**
     * Bar values in item order; value i, counting from 0, is drawn at x = i + 1.
     */
    private List<Number> mIncomeContrastList;
    private List<Number> mCustomerContrastList;
    private List<Number> mFansContrastList;
    /**
     * Date of the current request, yyyy-MM-dd for daily and yyyy-MM for monthly; refresh reuses
     * it.
     */
    private String mDateTime;


    @Override
    public void onItemClick(Object item, int position) {

    }

    /**
     * The key goes into the arguments under key_int, which init reads back, so the type survives
     * the fragment being re-created.
     */
    public static FragmentStatisticsDaily newInstance(int key){
        Bundle args = new Bundle();
        args.putInt("key_int", key);
        FragmentStatisticsDaily fragment = new FragmentStatisticsDaily();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onClickDispatch(View v) {
        switch (v.getId()){
            case R.id.fragment_revenue_statistics_date:{
                // The picker range starts in January 1990 at midnight, keeping today's day of
                // month, and ends at the current moment, which is also the preselected date.
                Calendar startDate = Calendar.getInstance();
                startDate.setTime(new Date());
                startDate.set(Calendar.YEAR, 1990);
                startDate.set(Calendar.MONTH, Calendar.JANUARY);
                startDate.set(Calendar.HOUR_OF_DAY, 0);
                startDate.set(Calendar.MINUTE, 0);
                startDate.set(Calendar.SECOND, 0);
                Calendar endDate = Calendar.getInstance();
                // Picking a date only sends a request; the date label is rewritten in setValue
                // once the response arrives. The column flags show year, month and day for the
                // daily report and only year and month for the monthly one.
                TimePickerView pvTime = new TimePickerBuilder(getContext(), new OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {
                        if(mType == DAY_FRAGMENT){
                            mDateTime = SimpleDateFormatUtil.formatDate("yyyy-MM-dd",date);
                        }else{
                            mDateTime = SimpleDateFormatUtil.formatDate("yyyy-MM",date);
                        }
                        loadInfo(mDateTime);
                    }
                }).setType( mType == DAY_FRAGMENT ? new boolean[]{true, true, true, false, false, false} : new boolean[]{true, true , false, false, false, false})
                        .setCancelText("取消")
                        .setSubmitText("确认")
                        .setTitleSize(16)
                        .setSubCalSize(14)
                        .setTitleText("选择时间")
                        .setOutSideCancelable(false)
                        .isCyclic(false)
                        .setRangDate(startDate, endDate)
                        .setDate(endDate)
                        .setTitleColor(Color.BLACK)
                        .setLabel("年", "月", "日", "时", "分", "秒")
                        .isCenterLabel(false)
                        .isDialog(false)
                        .build();
                pvTime.show();
                break;
            }

        }
    }

    @Override
    public int getContentViewRsId() {
        return R.layout.fragment_revenue_statistics;
    }

    @Override
    protected void lazyLoad() {

    }

    @Override
    public void init() {
        // getArguments() is null unless arguments were set, as newInstance does; the lists must
        // exist before any response arrives, since setValue clears them.
        mType = getArguments().getInt("key_int");
        mIncomeContrastList = new ArrayList<>();
        mCustomerContrastList = new ArrayList<>();
        mFansContrastList = new ArrayList<>();
        mLableList = new ArrayList<>();
    }


    @Override
    public void initView() {
        // Bound view fields stay null until this call, so the listener and text calls after it
        // depend on it running first.
        unbinder = ButterKnife.bind(this, mRootView);
        mFragmentRevenueStatisticsDate.setOnClickListener(this);
        mRefreshLayout.setEnableLoadMore(false);
    }

    @Override
    public void initListener() {
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Refresh reloads the date last chosen or defaulted, not necessarily today.
                loadInfo(mDateTime);
            }
        });
    }

    @Override
    public void setViewsValue() {
        // Gives the income chart its base setup before any data arrives.
        initAllChart();
        if(mType == DAY_FRAGMENT){
             // Defaults to today, formatted to match the daily request, and marks the label with
             // (今天).
             mDateTime = SimpleDateFormatUtil.formatDate("yyyy-MM-dd",new Date());
            mFragmentRevenueStatisticsDate.setText(mDateTime + "(今天)");
        }else{
            mDateTime = SimpleDateFormatUtil.formatDate("yyyy-MM",new Date());
            mFragmentRevenueStatisticsDate.setText(mDateTime);
        }
        loadInfo(mDateTime);
    }

    /**
     * Routes by report type; str must already be in the format for that type.
     */
    private void loadInfo(String str){
        if(mType == DAY_FRAGMENT){
            getPresenter().requestDaily(str);
        }else{
            getPresenter().requestMonthly(str);
        }
    }

    private void setValue(Revenue mRevenue) {
        if(mRevenue != null){

        if (mType == DAY_FRAGMENT){
            // The today marker appears only when the requested day equals today's date in
            // yyyy-MM-dd; an earlier day shows the bare date.
            mFragmentRevenueStatisticsDate.setText(mDateTime + (mDateTime.equals(SimpleDateFormatUtil.formatDate("yyyy-MM-dd",new Date())) ? "(今天)" : ""));
        }else {
            mFragmentRevenueStatisticsDate.setText(mDateTime);
        }
        mFragmentRevenueStatisticsTotalIncome.setText(FormatUtils.formatDecimal(mRevenue.getPay_money()));
        mCustomNumTv.setText(String.valueOf(mRevenue.getMember()));
        mFanNumTv.setText(String.valueOf(mRevenue.getFans()));
        mRealMoneyTv.setText(FormatUtils.formatDecimal(mRevenue.getReceive_money()));
        mServiceMoneyTv.setText(FormatUtils.formatDecimal(mRevenue.getService_charge()));
        mRebarteAmountTv.setText(FormatUtils.formatDecimal(mRevenue.getFeedback()));

        // The label list and all three value lists must be refilled before the charts are set up,
        // because initChart reads them.
        setLabel(mRevenue);
        setIncomeList(mRevenue);
        setCustomerList(mRevenue);
        setFansList(mRevenue);

        // The number passed picks both the value list and the bar value format: 1 for income, 2
        // for customers, 3 for fans.
        initChart(mIncomeContrastChart,1);
        initChart(mCustomerContrastChart,2);
        initChart(mFansContrastChart,3);
        }
    }

    private void initChart(final BarChart mChart,int chartType) {
        // Holds the shared label list itself, so later refills change the labels this formatter
        // returns.
        final List<String> labels = mLableList;
        mChart.setDrawBarShadow(false);
        mChart.setBackgroundColor(Color.WHITE);
        mChart.setBorderColor(getResources().getColor(R.color.line));
        if (mChart.getDescription() != null){
            mChart.getDescription().setEnabled(false);
        }

        // scaling can now only be done on x- and y-axis separately
        mChart.setPinchZoom(false);

        mChart.setDrawGridBackground(false);
        mChart.setNoDataText("没有数据");
        mChart.setNoDataTextColor(Color.parseColor("#999999"));
        mChart.getAxisLeft().setEnabled(false);
        mChart.getAxisRight().setEnabled(false);
        mChart.getLegend().setEnabled(false);
        mChart.setTouchEnabled(false); // 设置是否可以触摸
        mChart.setDragEnabled(false);// 是否可以拖拽
        mChart.setScaleEnabled(false);// 是否可以缩放
        mChart.setPinchZoom(false);
        // Although hidden, the left axis still sets the value range, and its floor of 0 makes bars
        // rise from zero.
        mChart.getAxisLeft().setAxisMinimum(0);
        mChart.animateXY(1000, 1000);
        XAxis xAxis = mChart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setDrawGridLines(false);
        xAxis.setTextColor(Color.parseColor("#b2345678"));
        xAxis.setGranularity(1.0f); // only intervals of 1
        xAxis.setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                try {
                    // Entries sit at x = 1, 2, ..., so x is shifted down by one: with five labels,
                    // x = 3 gives index 2, and the modulo wraps larger x. An empty label list
                    // (modulo zero) or an x of 0 or below throws, and the catch returns an empty
                    // label.
                    return labels.get((int) (value - 1) % labels.size());
                } catch (Exception e) {
                    e.printStackTrace();
                    return "";
                }
            }
        });

        // chartType must be 1, 2 or 3; each selects the value list filled in setValue.
        List<Number> list = null;
        switch (chartType){
            case 1:
                list = mIncomeContrastList;
                break ;
            case 2:
                list = mCustomerContrastList;
                break;
            case 3:
                list = mFansContrastList;
                break ;
        }
        setData(mChart, list,chartType);
    }

    /**
     *
     * @param mChart 图表
     * @param list 数据集合
     * @param type 图表类型
     */
    private void setData(BarChart mChart, List<Number> list,final int type) {
        // Builds one entry per value, with x counting from 1, so three values give entries at x =
        // 1, 2 and 3; the float counter is cast back to int to read list index i - 1.
        ArrayList<BarEntry> values = new ArrayList<>();

        for (float i = 1; i < list.size() + 1 ; i++) {
            float val = list.get((int) i - 1).floatValue();

            values.add(new BarEntry(i, val));
        }

        // A chart that already has data keeps its first data set, colour and value formatter and
        // only swaps the entries; that formatter keeps the type it captured on first use.
        if (mChart.getData() != null && mChart.getData().getDataSetCount() > 0) {
            BarDataSet set1 = (BarDataSet) mChart.getData().getDataSetByIndex(0);
            set1.setValues(values);
            mChart.getData().notifyDataChanged();
            mChart.notifyDataSetChanged();
        } else {
            // First use creates the single yellow data set, with bars 0.3 of each x slot wide and
            // value text formatted per type.
            BarDataSet set1;
            set1 = new BarDataSet(values, "");
            set1.setDrawIcons(false);
            set1.setColor(Color.parseColor("#fad76e"));

            ArrayList<IBarDataSet> dataSets = new ArrayList<>();
            dataSets.add(set1);

            BarData data = new BarData(dataSets);
            data.setValueTextSize(10f);
            data.setValueTextColor(getResources().getColor(R.color.color_343947));
            data.setBarWidth(0.3f);
            data.setValueFormatter(new ValueFormatter() {
                @Override
                public String getFormattedValue(float value) {
                    switch (type){
                        case 1://格式化收入金额
                            // Income above 10000 is shown in 万 with up to two decimals, e.g. 25000
                            // becomes 2.5万 and 12345 becomes 1.23万; 10000 itself and anything
                            // below stay in 元.
                            if(value > 10000f){
                                return new DecimalFormat("0.##").format(value / 10000f) + "万";
                            }else{
                                return new DecimalFormat("0.##").format(value) + "元";
                            }
                        case 2://客户
                            // Counts are truncated to whole numbers before 人 is appended.
                            return (int) value + "人";
                        case 3://粉丝
                            return (int) value + "人";
                        default:
                            return super.getFormattedValue(value);
                    }
                }
            });
            mChart.setData(data);
            mChart.invalidate();
        }
    }


    //放入标签集合数据
    private void setLabel(Revenue mRevenue) {
        // Requires a non-null item list; each item adds its day for daily reports or its month for
        // monthly ones, in list order.
        mLableList.clear();
        for(RevenueItem item : mRevenue.getList()){
            mLableList.add(mType == DAY_FRAGMENT ? item.getDay() : item.getMonth());
        }
    }

    private void setIncomeList(Revenue mRevenue) {
        // An empty or missing list leaves the income values empty.
        mIncomeContrastList.clear();
        if(mRevenue.getList() == null || mRevenue.getList().size() == 0){
            return ;
        }
        for(RevenueItem item : mRevenue.getList()){
            mIncomeContrastList.add(Double.valueOf(item.getPay_money()));
        }
    }


    private void setCustomerList(Revenue mRevenue) {
        // Requires getList() to be non-null, as setLabel does.
        mCustomerContrastList.clear();
        for(RevenueItem item : mRevenue.getList()){
            mCustomerContrastList.add(Integer.valueOf(item.getMember()));
        }
    }

    private void setFansList(Revenue mRevenue) {
        mFansContrastList.clear();
        for(RevenueItem item : mRevenue.getList()){
            mFansContrastList.add(Integer.valueOf(item.getFans()));
        }
    }

    @Override
    public void requestCallback(Revenue value) {
        // The refresh spinner is finished whether or not the response holds data; a null value
        // leaves the previous report on screen.
        if(mRefreshLayout != null){
            mRefreshLayout.finishRefresh();
        }
        if(value != null){
            setValue(value);
        }
    }

    private void initAllChart() {
        // Only the income chart gets this base setup; the three-argument initChart later
        // configures all three charts once data arrives.
        initChart(mIncomeContrastChart);
    }

    /**
     * Base setup used before the first response; the three-argument overload later replaces this
     * x-axis formatter with the label lookup.
     */
    private void initChart(BarChart mChart) {
        mChart.setNoDataText("没有数据");
        mChart.setDrawBarShadow(false);
        mChart.setDrawValueAboveBar(true);
        mChart.getDescription().setEnabled(false);
        mChart.setMaxVisibleValueCount(60);
        mChart.setPinchZoom(false);
        mChart.setDrawGridBackground(false);

        XAxis xAxis = mChart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setDrawGridLines(false);
        xAxis.setGranularity(1f); // only intervals of 1
        xAxis.setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                // Shows the library's default number text until the label formatter replaces it.
                return super.getFormattedValue(value);
            }
        });
    }

    private void setLabels(BarChart mChart, List<String> labels,final int type) {
        XAxis xAxis = mChart.getXAxis();
        xAxis.setCenterAxisLabels(true);//刻度线位置 左还是中
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the bindings made in initView, so the bound view fields must not be used after
        // this point.
        unbinder.unbind();

    }
}
