/*
 * Shows a pull-to-refresh list of app fans under a header that displays the total fan count.
 * initView wraps a FansDataAdapter in an LRecyclerView adapter, registers refresh and load-more
 * listeners, and starts loading; queryAppFansList sends the request and, on success, updates the
 * total, the rows and a running count on the UI thread. mCurrentCounter and TOTAL_COUNTER are
 * shared by the response handler and the load-more listener, which stops paging once the count
 * reaches the total. A refresh resets the rows, the count and the header text before querying
 * again.
 */
package com.obvora.small.android.controller.activity.fans;

import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.github.jdsjlzx.ItemDecoration.DividerDecoration;
import com.github.jdsjlzx.interfaces.OnItemClickListener;
import com.github.jdsjlzx.interfaces.OnItemLongClickListener;
import com.github.jdsjlzx.interfaces.OnLoadMoreListener;
import com.github.jdsjlzx.interfaces.OnRefreshListener;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.google.gson.Gson;
import com.obvora.small.android.R;
import com.obvora.small.android.controller.activity.BaseActivity;
import com.obvora.small.android.model.beans.AppFansBean;
import com.obvora.small.android.network.RequestService;
import com.obvora.small.android.network.ResultCallback;
import com.obvora.small.android.util.ToastUtils;

import java.util.List;

import okhttp3.Call;

public class AppFansActivity extends BaseActivity {


    /**
     * Starts at 50 as a bound before any response arrives, then is replaced with fansNum on each
     * successful response that carries a value.
     */
    private int TOTAL_COUNTER = 50;

    /**
     * Page size passed to refreshComplete after both successful and failed requests.
     */
    private static final int REQUEST_COUNT = 10;

    /**
     * Rows received since the last refresh; grows by the list size of each non-empty response.
     */
    private int mCurrentCounter = 0;

    private LRecyclerView mRecyclerView = null;

    private FansDataAdapter mDataAdapter = null;

    private LRecyclerViewAdapter mLRecyclerViewAdapter = null;
    private TextView fansTotalNum;

    @Override
    protected void initView() {
        setHeaderShow(true);
        isShowBack(true);
        setCenterText("小程序粉丝");

        mRecyclerView = findViewById(R.id.app_fans_recycleview);
        mDataAdapter = new FansDataAdapter(this);
        mLRecyclerViewAdapter = new LRecyclerViewAdapter(mDataAdapter);
        mRecyclerView.setAdapter(mLRecyclerViewAdapter);

        final DividerDecoration divider = new DividerDecoration.Builder(this)
                .setHeight(R.dimen.default_divider_height)
                .setPadding(R.dimen.default_divider_padding)
                .setColorResource(R.color.split)
                .build();
        mRecyclerView.addItemDecoration(divider);


        //设置layoutManager
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));

        mRecyclerView.setRefreshProgressStyle(23);
        mRecyclerView.setArrowImageView(R.drawable.ic_pulltorefresh_arrow);
        mRecyclerView.setLoadingMoreProgressStyle(22);
        // Inflated with the content view as parent only for layout params, not attached; the
        // wrapper adapter shows it above the rows.
        View header = LayoutInflater.from(this).inflate(R.layout.header_app_fans, (ViewGroup) findViewById(android.R.id.content), false);
        mLRecyclerViewAdapter.addHeaderView(header);

        fansTotalNum = header.findViewById(R.id.fans_total_num);

        mRecyclerView.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Old rows are cleared and the wrapper notified before the new request, and the
                // count restarts at 0 so paging is measured against the fresh total.
                mDataAdapter.clear();
                mLRecyclerViewAdapter.notifyDataSetChanged();
                mCurrentCounter = 0;
                fansTotalNum.setText("0");
                queryAppFansList();

            }
        });

        mRecyclerView.setLoadMoreEnabled(true);

        mRecyclerView.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {

                // Example: with fansNum 12 and 10 rows received, 10 is below 12, so another
                // request goes out; once the count reaches 20, the next load-more call marks the
                // list as having no more.
                if (mCurrentCounter < TOTAL_COUNTER) {
                    queryAppFansList();

                } else {
                    mRecyclerView.setNoMore(true);
                }

            }
        });

        //设置头部加载颜色
        mRecyclerView.setHeaderViewColor(R.color.cm_blue, R.color.dark, android.R.color.white);

        //设置底部加载颜色
        mRecyclerView.setFooterViewColor(R.color.cm_blue, R.color.dark, android.R.color.white);

        //设置底部加载文字提示
        mRecyclerView.setFooterViewHint("拼命加载中", "我是有底线的", "网络不给力啊，点击再试一次吧");
        mRecyclerView.refresh();
        mLRecyclerViewAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                //点击事件

            }
        });
        mLRecyclerViewAdapter.setOnItemLongClickListener(new OnItemLongClickListener() {
            @Override
            public void onItemLongClick(View view, int position) {
                //长按事件
            }
        });

        queryAppFansList();

    }


    /**
     * 查询粉丝关注列表
     */

    public void queryAppFansList() {


        // A new RequestService is created for each call, and this class passes it no page or
        // offset.
        RequestService requestImp = new RequestService(this);

        requestImp.getQueryAppFansList(new ResultCallback(this) {
            @Override
            public void requestFailure(Call call, String response) {
                ToastUtils.makeText("网络请求失败");
                mRecyclerView.refreshComplete(REQUEST_COUNT);
            }

            @Override
            public void requestSuccess(Call call, final String response) {


                // Parsing and view updates run inside runOnUiThread, so the list and the header
                // are touched on the main thread.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        //刷新完成
                        mRecyclerView.refreshComplete(REQUEST_COUNT);
                        Gson gsonData = new Gson();
                        AppFansBean recordBean = gsonData.fromJson(response, AppFansBean.class);
                        // A success value of 1 marks a usable payload; any other value shows the
                        // returned error message instead.
                        if (recordBean != null && recordBean.getSuccess() == 1) {
                            AppFansBean.ValueBean valueBean = recordBean.getValue();
                            if (valueBean != null) {
                                TOTAL_COUNTER = valueBean.getFansNum();
                                fansTotalNum.setText(valueBean.getFansNum()+"");

                                List<AppFansBean.ValueBean.FansListBean> fansListBeanList = valueBean.getFansList();
                                // An empty or missing list leaves the rows and the count
                                // unchanged, although the total and the header were already
                                // updated above.
                                if (fansListBeanList == null || fansListBeanList.size() == 0) {
                                    return;
                                }
                                mDataAdapter.setDataList(fansListBeanList);
                                // The count grows by the rows in this response, and the load-more
                                // check compares it with TOTAL_COUNTER.
                                mCurrentCounter += fansListBeanList.size();
                            }

                        } else if (recordBean != null) {
                            ToastUtils.makeText(recordBean.getErrorMsg().toString());
                        }

                    }


                });


            }
        });


    }

    @Override
    protected int getContentView() {
        return R.layout.a_app_fans_layout;
    }
}
