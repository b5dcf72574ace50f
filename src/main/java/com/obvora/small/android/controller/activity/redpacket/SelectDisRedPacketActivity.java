/*
 * Lists the red packets for the "rpid" extra page by page and returns the one the user taps to the
 * calling screen. initView wires the pull layout and, when rpid is non-empty, loads the first
 * page. Pulling up increments page; a refresh reloads from page 1 unless the last page came back
 * short. queryRedPacketList replaces or appends rows in the shared list according to the isRefresh
 * and isLoadMore flags, and sets a new adapter over that list. A tap returns result code 100 with
 * the packet's id and rp_money as strings.
 */
package com.obvora.small.android.controller.activity.redpacket;

import android.app.Dialog;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.google.gson.Gson;
import com.obvora.small.android.R;
import com.obvora.small.android.controller.activity.BaseActivity;
import com.obvora.small.android.controller.activity.redpacket.adapter.SelectDisRangeAdapter;
import com.obvora.small.android.model.beans.red_packet.QueryRedPacketInfoBean;
import com.obvora.small.android.network.RequestService;
import com.obvora.small.android.network.ResultCallback;
import com.obvora.small.android.util.ToastUtils;
import com.obvora.small.android.view.ui.pulltorefresh.PullToRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class SelectDisRedPacketActivity extends BaseActivity {

    /**
     * ll_envelpe_f is the empty-state view, shown only when a successful query returns no rows and
     * nothing has been loaded yet.
     */
    LinearLayout ll_envelpe_f, ll_title;
    ListView lv_fram_1;

    SelectDisRangeAdapter selectRangeAdapter;

    Dialog loadingDialog;
    /**
     * 页码
     */
    int page = 1;
    /**
     * 每页大小
     */
    int pageSize = 10;

    private PullToRefreshLayout mPrLayoutMan;

    /**
     * Together with isLoadMore, decides how the next successful page updates list: replace or
     * append. When both are false, as on the first load, rows are appended.
     */
    private boolean isRefresh = false;

    private boolean isLoadMore = false;

    String status;

    String id;
    /**
     * Backs every adapter created on success; its size also drives the short-page check in
     * onRefresh.
     */
    List<QueryRedPacketInfoBean.ValueBean> list = new ArrayList<QueryRedPacketInfoBean.ValueBean>();


    @Override
    protected void initView() {
        id = getIntent().getStringExtra("rpid");
        mPrLayoutMan = (PullToRefreshLayout) findViewById(R.id.lv_fram);
        // Pull-down is disabled, so in practice new rows come from loading more.
        mPrLayoutMan.setPullDownEnable(false);
        mPrLayoutMan.setOnPullListener(new PullToRefreshLayout.OnPullListener() {
            @Override
            public void onRefresh(PullToRefreshLayout pullToRefreshLayout) {

                // A count that is not a multiple of pageSize means the last
                // page came back short. For example, 23 rows gives the toast, while 0 or 20 rows
                // reloads from page 1.
                if (list.size() % pageSize != 0) {
                    ToastUtils.makeText("当前已加载最大");
                } else {
                    page = 1;
                    isRefresh = true;
                    isLoadMore = false;
                    queryRedPacketList();
                }
            }

            @Override
            public void onLoadMore(PullToRefreshLayout pullToRefreshLayout) {
                isLoadMore = true;
                isRefresh = false;
                // page is advanced before the request is sent; requestFailure moves it back when
                // isLoadMore is set.
                page++;
                queryRedPacketList();
            }
        });
        lv_fram_1 = (ListView) mPrLayoutMan.getPullableView();
        ll_title = (LinearLayout) findViewById(R.id.ll_layout_s);
        ll_title.setVisibility(View.VISIBLE);
        setHeaderShow(true);
        isShowBack(true);
        setCenterText("选择一次性红包");


        ll_envelpe_f = (LinearLayout) findViewById(R.id.ll_envelpe_f);

        lv_fram_1.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                SelectDisRangeAdapter adapter = (SelectDisRangeAdapter) parent.getAdapter();
                QueryRedPacketInfoBean.ValueBean valueBean = (QueryRedPacketInfoBean.ValueBean) adapter.getItem(position);
                Intent intent = new Intent();
                intent.putExtra("rpid", "" + valueBean.getId());
                intent.putExtra("rp_money", "" + valueBean.getRp_money());
                // Result code 100 carries both values as strings; for example id 5 and rp_money 20
                // are returned as "5" and "20".
                setResult(100, intent);
                finish();
            }
        });

        // With an empty rpid nothing is requested, so the list stays empty and the empty-state
        // view stays hidden.
        if (!TextUtils.isEmpty(id)) {
            queryRedPacketList();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    protected int getContentView() {
        return R.layout.a_current_effective_fram;
    }


    public void queryRedPacketList() {
        RequestService requestService = new RequestService(this);
        // page and pageSize are sent as strings, for example "2" and "10" for the second page.
        requestService.queryRedPacketInfolist(id, "2", "" + page, "" + pageSize, new ResultCallback(this) {
            @Override
            public void requestFailure(Call call, String response) {
                ToastUtils.makeText(response);
                // Only a failed load-more undoes its page increment; a failed refresh keeps page
                // at 1.
                if (isLoadMore) {
                    isLoadMore = false;
                    page--;
                }
                mPrLayoutMan.refreshFinish(0);
            }

            @Override
            public void requestSuccess(Call call, String response) {
                mPrLayoutMan.refreshFinish(0);
                Gson gson = new Gson();
                QueryRedPacketInfoBean queryRedPacketInfoBean = gson.fromJson(response, QueryRedPacketInfoBean.class);
                if (queryRedPacketInfoBean.isSuccess() == 1) {
                    // An empty result is not added to the list, so existing rows are kept.
                    if (queryRedPacketInfoBean.getValue().size() != 0) {
                        mPrLayoutMan.refreshFinish(0);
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


                        // After each non-empty page, a new adapter is built over the full list
                        // instead of notifying the existing one.
                        selectRangeAdapter = new SelectDisRangeAdapter(SelectDisRedPacketActivity.this, list);

                        lv_fram_1.setAdapter(selectRangeAdapter);
                    } else {
                        mPrLayoutMan.refreshFinish(0);
                        // An empty page shows ll_envelpe_f only when nothing has been loaded;
                        // after an empty load-more page, page stays advanced and isLoadMore stays
                        // set.
                        if (list.size() == 0) {
                            ll_envelpe_f.setVisibility(View.VISIBLE);
                        }
                    }
                } else {
                    mPrLayoutMan.refreshFinish(0);
                    // An unsuccessful response shows the server's errorMsg and leaves both the
                    // list and page unchanged.
                    ToastUtils.makeText(queryRedPacketInfoBean.getErrorMsg());
                }
            }
        });
    }
}
