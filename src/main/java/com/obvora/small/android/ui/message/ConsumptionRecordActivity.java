/*
 * Shows a consumption-record list screen. init reads the title from the "key_string" intent extra,
 * and initView puts that title on the navigation bar and finds the right-hand button.
 * setViewsValue labels that button, adds a header, turns off load-more and attaches the adapter.
 * The hooks must run in that order, since initListener and setViewsValue both use the button found
 * in initView. Rows come from ConsumptionRecordAdapter, which fills its own list, so addData does
 * nothing with incoming data.
 */
package com.obvora.small.android.ui.message;

import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.denong.doluck.widget.CircleImageView;
import com.obvora.small.android.R;
import com.obvora.small.android.common.Constants;
import com.obvora.small.android.ui.message.adapter.ConsumptionRecordAdapter;
import com.obvora.small.android.util.ToastUtils;
import com.lib.baseui.ui.activity.BaseRecyclerViewActivity;
import com.lib.baseui.ui.adapter.recycler.BaseRecyclerViewAdapter;
import com.lib.utils.glide.ImageLoader;

/**
 * describ 消费记录
 */

public class ConsumptionRecordActivity extends BaseRecyclerViewActivity {
    private String titleName;
    private CircleImageView iv_head;
    private TextView tv_total_pension,tv_title_date,mNavRightBtn;

    @Override
    public int getContentViewRsId() {
        return R.layout.activity_list;
    }

    @Override
    public void init() {
        titleName = getIntent().getStringExtra("key_string");
    }

    @Override
    public void initView() {
        setupNavigationView(true).initBaseNavigation(this,titleName);
        mNavRightBtn = findViewById(R.id.txt_right_btn);
    }

    @Override
    public void initListener() {
        mNavRightBtn.setOnClickListener(this);
    }

    /**
     * Inflates the header with no parent. It loads the first entry of Constants.names into the
     * avatar and formats the fixed amount "26860" into the message_total_pension string, then adds
     * the view as a RecyclerView header.
     */
    private void initHeadView() {
        View headView = LayoutInflater.from(mContext).inflate(R.layout.head_consumption_record, null);
        iv_head = headView.findViewById(R.id.iv_head);
        tv_total_pension = headView.findViewById(R.id.tv_total_pension);
        tv_title_date = headView.findViewById(R.id.tv_head_title_date);
        ImageLoader.loadImage(iv_head, Constants.names[0]);
        tv_total_pension.setText(String.format(mContext.getResources().getString(R.string.message_total_pension), "26860"));
        getRecyclerView().addHeaderView(headView);
    }

    @Override
    public void setViewsValue() {
        mNavRightBtn.setText(getResources().getString(R.string.message_my_friends_share));
        mNavRightBtn.setTextColor(ContextCompat.getColor(mContext,R.color.color_999999));
        initHeadView();
        getRecyclerView().setLoadingMoreEnabled(false);
        setupAdapter();
    }

    @Override
    public int getRecyclerId() {
        return R.id.recyclerView;
    }

    @Override
    public BaseRecyclerViewAdapter getAdapter() {
        // The adapter is created once and reused, so repeated calls return the same instance.
        if (mAdapter == null) {
            mAdapter = new ConsumptionRecordAdapter(mContext);
        }
        return mAdapter;
    }

    @Override
    public void onClickDispatch(View v) {
        switch (v.getId()) {
            case R.id.txt_right_btn:
                ToastUtils.show("去分享");
                break;
            default:
                break;
        }
    }

    @Override
    public void addData(Object dataList) {

    }
}
