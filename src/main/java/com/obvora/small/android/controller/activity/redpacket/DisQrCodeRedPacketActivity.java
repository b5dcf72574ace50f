/*
 * Shows a pull-to-refresh, paged list of red packets for the id passed in the launching intent,
 * fetched ten at a time through RequestService.queryRedPacketInfolist. Refresh resets to page 1
 * and replaces the list. Load-more advances the page and appends. The first load appends with
 * neither flag set. The isRefresh and isLoadMore flags tell the shared callback which case it is
 * finishing. Each successful non-empty page rebuilds the adapter over the accumulated list, and
 * tapping a row opens DisposableRedPacketActivity with that row. The ll_qr_cord view is shown when
 * no rows have been loaded.
 */
package com.obvora.small.android.controller.activity.redpacket;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.google.gson.Gson;
import com.obvora.small.android.R;
import com.obvora.small.android.controller.activity.BaseActivity;
import com.obvora.small.android.controller.activity.redpacket.adapter.DisposableRedPacketAdapter;
import com.obvora.small.android.model.beans.red_packet.QueryRedPacketInfoBean;
import com.obvora.small.android.network.RequestService;
import com.obvora.small.android.network.ResultCallback;
import com.obvora.small.android.util.ToastUtils;
import com.obvora.small.android.view.ui.pulltorefresh.PullToRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class DisQrCodeRedPacketActivity extends BaseActivity {


    private ListView listView;
    LinearLayout ll_qr_cord;
    /**
     * 1-based page number sent to the server. It is advanced before a load-more and stepped back
     * if that request fails or returns no rows.
     */
    int page = 1;
    int pageSize = 10;
    private PullToRefreshLayout mPrLayoutMan;
    /**
     * Set by the pull listener before a request and cleared by the callback once it has handled
     * that case.
     */
    private boolean isRefresh = false;
    DisposableRedPacketAdapter diaAdapter;
    private boolean isLoadMore = false;
    /**
     * Rows from every page loaded so far, in order. The adapter is recreated over this same list.
     */
    List<QueryRedPacketInfoBean.ValueBean> list = new ArrayList<QueryRedPacketInfoBean.ValueBean>();
    String id;

    @Override
    protected int getContentView() {
        return R.layout.a_dis_qr_code_reb_packet;
    }

    @Override
    protected void initView() {
        setHeaderShow(true);
        isShowBack(true);
        setCenterText("选择一次性二维码红包");

        mPrLayoutMan = (PullToRefreshLayout) findViewById(R.id.lv_red_packet_num);

        listView = (ListView) mPrLayoutMan.getPullableView();
        ll_qr_cord = (LinearLayout) findViewById(R.id.ll_qr_cord);
        mPrLayoutMan.setOnPullListener(new PullToRefreshLayout.OnPullListener() {

            @Override
            public void onRefresh(PullToRefreshLayout pullToRefreshLayout) {
                page = 1;
                isRefresh = true;
                isLoadMore = false;
                queryRedPacketList(id);

            }

            @Override
            public void onLoadMore(PullToRefreshLayout pullToRefreshLayout) {
                isLoadMore = true;
                isRefresh = false;
                page = page + 1;
                // A remainder means the last page came back short, so there is nothing more to
                // fetch. For example, 23 rows gives remainder 3 and no request is sent. An exact
                // multiple such as 20 still sends a request, and an empty reply is handled in the
                // callback.
                if (list.size() % pageSize != 0) {
                    mPrLayoutMan.refreshFinish(0);
                    ToastUtils.makeText("当前已是最大条数");
                } else {
                    queryRedPacketList(id);
                }

            }

        });

        // The pull listener above reads this field only when a pull happens, so assigning it after
        // registration is enough.
        id = getIntent().getStringExtra("id");
        queryRedPacketList(id);


        //listView中Item点击事件
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {


                // The cast holds because the only adapter ever set on this list is the
                // DisposableRedPacketAdapter built in the query callback.
                DisposableRedPacketAdapter adapter = (DisposableRedPacketAdapter) parent.getAdapter();

                QueryRedPacketInfoBean.ValueBean valueBean = (QueryRedPacketInfoBean.ValueBean) adapter.getItem(position);

                Intent intent = new Intent();

                Bundle mBundle = new Bundle();
                // The detail screen receives the whole row under the key valueBean.
                mBundle.putSerializable("valueBean", valueBean);

                intent.putExtras(mBundle);

                intent.setClass(DisQrCodeRedPacketActivity.this, DisposableRedPacketActivity.class);
                startActivity(intent);

            }

        });


    }

    /*
    查询二维码列表
     */
    public void queryRedPacketList(String id) {
        RequestService requestService = new RequestService(this);
        // Page and pageSize are sent as strings; the type argument is the fixed value "2".
        requestService.queryRedPacketInfolist(id, "2", page + "", pageSize + "", new ResultCallback(this) {
            @Override
            public void requestFailure(Call call, String failureString) {
                ToastUtils.makeText(failureString);
                mPrLayoutMan.refreshFinish(0);
                // Undoing the page increment lets the next pull retry the same page instead of
                // skipping it.
                if (isLoadMore) {
                    isLoadMore = false;
                    page = page - 1;
                }
            }

            @Override
            public void requestSuccess(Call call, String successString) {
                //解析json
                Gson gson = new Gson();
                QueryRedPacketInfoBean queryRedPacketInfoBean = gson.fromJson(successString, QueryRedPacketInfoBean.class);
                if (queryRedPacketInfoBean.isSuccess() == 1) {
                    if (queryRedPacketInfoBean.getValue().size() != 0) {
                        mPrLayoutMan.refreshFinish(0);
                        ll_qr_cord.setVisibility(View.GONE);
                        // Setting a new adapter returns the list to the top. Other loads therefore
                        // remember the first visible row, and setSelection restores it below,
                        // while a refresh goes to row 0.
                        int firstVisible = isRefresh ? 0 : listView.getFirstVisiblePosition();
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
                            list.addAll(queryRedPacketInfoBean.getValue());
                        }

                        diaAdapter = new DisposableRedPacketAdapter(DisQrCodeRedPacketActivity.this, list);
                        listView.setAdapter(diaAdapter);
                        listView.setSelection(firstVisible);
                    } else {
                        mPrLayoutMan.refreshFinish(0);
                        // An empty load-more page means the previous page was the last, so the
                        // page number goes back to it.
                        if (isLoadMore) {
                            isLoadMore = false;
                            page = page - 1;
                        } else if (isRefresh) {
                            // An empty refresh clears earlier rows and sets an empty adapter so
                            // stale entries disappear.
                            isRefresh = false;
                            list.clear();
                            diaAdapter = new DisposableRedPacketAdapter(DisQrCodeRedPacketActivity.this, list);
                            listView.setAdapter(diaAdapter);
                        }
                        // The empty placeholder shows only when nothing has been loaded yet. An
                        // empty load-more page after earlier data keeps the list on screen.
                        if (list.size() == 0) {
                            ll_qr_cord.setVisibility(View.VISIBLE);
                        }
                    }
                } else {
                    // A reply the server marks unsuccessful keeps any rows already shown. It
                    // reveals the placeholder only if nothing was loaded.
                    mPrLayoutMan.refreshFinish(0);
                    if (list.size() == 0) {
                        ll_qr_cord.setVisibility(View.VISIBLE);
                    }
                    ToastUtils.makeText(queryRedPacketInfoBean.getErrorMsg());
                }
            }
        });
    }
}
