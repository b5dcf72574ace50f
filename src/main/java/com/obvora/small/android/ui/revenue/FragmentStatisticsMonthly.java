/*
 * Fragment for the monthly revenue statistics page: it supplies its layout resource and a static
 * factory, and runs its recycler setup when view values are set.
 */
package com.obvora.small.android.ui.revenue;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.obvora.small.android.R;
import com.obvora.small.android.ui.base.BaseLuckFragment;
import com.obvora.small.android.widget.OnRecyclerItemClickListener;

/**
 * 收益统计-月统计
 */

public class FragmentStatisticsMonthly extends BaseLuckFragment implements OnRecyclerItemClickListener {

    RecyclerView topRecyclerView;
    RecyclerView barChartRecyclerView;
    RecenueRecyclerAdapter topAdapter;
    RevenueChartAdapter chartAdapter;

    //初始化
    public static FragmentStatisticsMonthly newInstance() {
        // An empty Bundle is still attached, so getArguments on the new fragment returns an object
        // rather than null.
        Bundle args = new Bundle();
        FragmentStatisticsMonthly fragment = new FragmentStatisticsMonthly();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getContentViewRsId() {
        // The layout resource id is handed back to the base class through this override instead of
        // the fragment inflating it itself.
        return R.layout.fragment_revenue_statistics;
    }

    @Override
    public void initView() {

    }

    @Override
    protected void lazyLoad() {

    }

    @Override
    public void initListener() {

    }

    @Override
    public void onClickDispatch(View v) {

    }

    @Override
    public void init() {

    }

    @Override
    public void setViewsValue() {
        // The recycler setup is tied to the view-value step of the base class's sequence.
        initRecycler();
    }

    private void initRecycler() {
    }

    @Override
    public void onItemClick(Object object, int position) {

    }

}
