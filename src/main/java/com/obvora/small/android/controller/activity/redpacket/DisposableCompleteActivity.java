/*
 * Confirms a newly created red-packet batch. It reads a RedPacketSuccesBean from the response
 * extra and an isfixation flag, fills in the count, amount and validity labels, and lists the
 * batch's packets below. The list is fetched by the batch id and its qr_type, ten rows per page.
 * Pull-down is turned off, so pages are added by load-more and appended to the shared list before
 * the adapter is rebuilt. Tapping a row opens DisposableRedPacketActivity. The complete button,
 * the header back button and the hardware back key all open RedEnvelopeActivity and finish.
 */
package com.obvora.small.android.controller.activity.redpacket;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.obvora.small.android.R;
import com.obvora.small.android.controller.activity.BaseActivity;
import com.obvora.small.android.controller.activity.redpacket.adapter.DisposableRedPacketAdapter;
import com.obvora.small.android.model.beans.red_packet.QueryRedPacketInfoBean;
import com.obvora.small.android.model.beans.red_packet.RedPacketSuccesBean;
import com.obvora.small.android.network.RequestService;
import com.obvora.small.android.network.ResultCallback;
import com.obvora.small.android.util.StringUtil;
import com.obvora.small.android.util.ToastUtils;
import com.obvora.small.android.view.ui.pulltorefresh.PullToRefreshLayout;
import com.obvora.small.android.view.ui.view.MyListView;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class DisposableCompleteActivity extends BaseActivity {

    RelativeLayout main_header_iv_back;
    /**
     * Result of the creation request, passed in under response. Its value supplies the labels, and
     * the id and qr type for every list query.
     */
    RedPacketSuccesBean rpBean;
    TextView tv_red_packet_validity;
    TextView tv_freeze_money;
    TextView tv_red_packet_describe;
    Button btn_dis_complete;
    String qrType;
    String rpType;
    private PullToRefreshLayout mPrLayoutMan;
    int page = 1;
    int pageSize = 10;
    private boolean isRefresh = false;
    DisposableRedPacketAdapter diaAdapter;
    /**
     * Chooses the description format: a fixed single amount when true, a minimum-to-maximum range
     * otherwise.
     */
    private boolean isfixation = false;
    private boolean isLoadMore = false;
    List<QueryRedPacketInfoBean.ValueBean> list = new ArrayList<QueryRedPacketInfoBean.ValueBean>();

    MyListView lv_view;

    @Override
    protected int getContentView() {
        return R.layout.a_creation_complete_dosposable;
    }

    @Override
    protected void initView() {
        setHeaderShow(true);
        isShowBack(true);
        setCenterText("创建养老金红包");
        main_header_iv_back = (RelativeLayout) findViewById(R.id.main_header_iv_back);
        main_header_iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onPage();

            }
        });

        rpBean = (RedPacketSuccesBean) getIntent().getSerializableExtra("response");
        isfixation = getIntent().getBooleanExtra("isfixation", false);

        mPrLayoutMan = (PullToRefreshLayout) findViewById(R.id.lv_red_packet_num);
        // Pull-down is disabled, so after the first load, rows arrive only through load-more.
        mPrLayoutMan.setPullDownEnable(false);
        lv_view = (MyListView) findViewById(R.id.lv_fram_1);
        tv_red_packet_validity = (TextView) findViewById(R.id.tv_dis_validity);
        tv_freeze_money = (TextView) findViewById(R.id.tv_dis_freeze_money);
        tv_red_packet_describe = (TextView) findViewById(R.id.tv_dis_describe);
        btn_dis_complete = (Button) findViewById(R.id.btn_dis_complete);
        btn_dis_complete.setOnClickListener(this);

        // Without a value, the labels keep their layout text and no list query runs, since
        // queryRedPacketList reads the id from this value.
        if (rpBean.getValue() != null) {
            qrType = rpBean.getValue().getQr_type();
            rpType = rpBean.getValue().getRp_type();
            if (isfixation) {
                // Stored amounts are divided by 100.00 before display; for example, 150 gives 1.5.
                // This branch passes that result through StringUtil.formatTwoZero. The random
                // branch below concatenates the raw double, so 100 shows there as 1.0.
                tv_red_packet_describe.setText("红包数量" + rpBean.getValue().getRp_number() + "个，单个红包固定金额" + StringUtil.formatTwoZero((rpBean.getValue().getMin_amount()) / (100.00)) + "元");
            } else {
                tv_red_packet_describe.setText("红包数量" + rpBean.getValue().getRp_number() + "个，单个红包随机金额最低" + (rpBean.getValue().getMin_amount()) / (100.00) + "元,最高" + (rpBean.getValue().getMax_amount()) / (100.00) + "元");
            }
            // Start and end times are shown as the bean returns them, joined by a hyphen.
            tv_red_packet_validity.setText("有效期限" + rpBean.getValue().getStart_time() + "-" + rpBean.getValue().getEnd_time());
            queryRedPacketList();
        }


        //上拉加载更多
        mPrLayoutMan.setOnPullListener(new PullToRefreshLayout.OnPullListener() {

            @Override
            public void onRefresh(PullToRefreshLayout pullToRefreshLayout) {
                page = 1;
                isRefresh = true;
                isLoadMore = false;
                queryRedPacketList();
            }

            @Override
            public void onLoadMore(PullToRefreshLayout pullToRefreshLayout) {
                isLoadMore = true;
                isRefresh = false;
                // Unlike DisQrCodeRedPacketActivity, there is no short-page check here, so every
                // pull up requests the next page.
                page = page + 1;
                queryRedPacketList();
            }

        });

        //跳转  查看活动详情
        lv_view.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The cast holds because only DisposableRedPacketAdapter instances are ever set on
                // lv_view.
                DisposableRedPacketAdapter adapter = (DisposableRedPacketAdapter) parent.getAdapter();

                QueryRedPacketInfoBean.ValueBean valueBean = (QueryRedPacketInfoBean.ValueBean) adapter.getItem(position);
                Intent intent = new Intent();

                Bundle mBundle = new Bundle();
                mBundle.putSerializable("valueBean", valueBean);

                intent.putExtras(mBundle);

                intent.setClass(DisposableCompleteActivity.this, DisposableRedPacketActivity.class);
                startActivity(intent);

            }

        });

    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            //完成
            case R.id.btn_dis_complete:
                // Completing also leaves for RedEnvelopeActivity, the same as onPage, and finishes
                // this screen.
                startActivity(new Intent(this, RedEnvelopeActivity.class));
                finish();
                break;

            default:
                break;
        }
    }

    //查询红包明细
    public void queryRedPacketList() {
        RequestService requestService = new RequestService(this);
        // The numeric batch id becomes a string by concatenation. qrType was captured from the
        // same bean during initView.
        requestService.queryRedPacketInfolist(rpBean.getValue().getId() + "", qrType, page + "", pageSize + "", new ResultCallback(this) {
            @Override
            public void requestFailure(Call call, String failureString) {
                ToastUtils.makeText(failureString);
                // A failed load-more steps the page back, so the next pull asks for the same page
                // again.
                if (isLoadMore) {
                    isLoadMore = false;
                    page = page - 1;
                }
                mPrLayoutMan.refreshFinish(0);

            }

            @Override
            public void requestSuccess(Call call, String successString) {

                // Stopping the indicator before parsing means it stops whichever branch below
                // runs.
                mPrLayoutMan.refreshFinish(0);
                //解析json
                Gson gson = new Gson();
                QueryRedPacketInfoBean queryRedPacketInfoBean = gson.fromJson(successString, QueryRedPacketInfoBean.class);


                if (queryRedPacketInfoBean.isSuccess() == 1) {
                    // An empty page changes nothing: the list and adapter keep what they already
                    // show.
                    if (queryRedPacketInfoBean.getValue().size() != 0) {
                        if (isRefresh) {

                            isRefresh = false;
                            list.clear();
                            list.addAll(queryRedPacketInfoBean.getValue());
                            mPrLayoutMan.refreshFinish(0);
                        } else if (isLoadMore) {

                            isLoadMore = false;
                            list.addAll(queryRedPacketInfoBean.getValue());
                            mPrLayoutMan.refreshFinish(0);
                        } else {
                            mPrLayoutMan.refreshFinish(0);
                            list.addAll(queryRedPacketInfoBean.getValue());
                        }
                        mPrLayoutMan.refreshFinish(0);
                        // A new adapter is built over the accumulated list each time. Unlike
                        // DisQrCodeRedPacketActivity, no scroll position is restored.
                        diaAdapter = new DisposableRedPacketAdapter(DisposableCompleteActivity.this, list);
                        lv_view.setAdapter(diaAdapter);
                    }
                } else {
                    // A reply marked unsuccessful leaves the list as it is and shows the server's
                    // error message.
                    mPrLayoutMan.refreshFinish(0);
                    ToastUtils.makeText(queryRedPacketInfoBean.getErrorMsg());
                }
            }
        });
    }

    /**
     * Shared exit used by the header back button and the back key. It replaces this screen with
     * RedEnvelopeActivity rather than returning to the previous one.
     */
    public void onPage() {
        Intent intent = new Intent();
        intent.setClass(DisposableCompleteActivity.this, RedEnvelopeActivity.class);
        startActivity(intent);
        finish();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // KEYCODE_BACK is a static constant, so reading it through the event instance gives the
        // same value as KeyEvent.KEYCODE_BACK.
        if (keyCode == event.KEYCODE_BACK) {
            onPage();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
