/*
 * Lists previously sent mass messages along with the monthly counts returned with them, and opens
 * MessageHintAcitity for a new one. Every resume clears the list and loads page 1 with a page size
 * of 5. After that, pull-down refresh switches to pages of 10 and appends later pages, while
 * pull-up is disabled. Each response rebuilds the adapter over the shared list, and the
 * new-message button is disabled once the remaining count reaches zero. deleteNews asks for
 * confirmation, deletes on the server and reloads from the first page.
 */
package com.obvora.small.android.controller.activity.message;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.obvora.small.android.R;
import com.obvora.small.android.controller.activity.BaseActivity;
import com.obvora.small.android.controller.activity.message.adapter.MessageAdapter;
import com.obvora.small.android.model.beans.MessageBean;
import com.obvora.small.android.network.RequestService;
import com.obvora.small.android.network.ResultCallback;
import com.obvora.small.android.util.DialogUtil;
import com.obvora.small.android.util.ToastUtils;
import com.obvora.small.android.view.ui.pulltorefresh.PullToRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

//群发消息页面
public class MessageActivity extends BaseActivity {
    private ListView listView;
    private TextView tv_message;
    private TextView tv_residue_num;
    /**
     * Accumulates every loaded page; it is cleared on resume, after a delete and on the first
     * refresh.
     */
    private List<MessageBean.ValueBean.NewsContentBean> list = new ArrayList<MessageBean.ValueBean.NewsContentBean>();
    private MessageAdapter messageAdapter;
    private Button btn_new_message;
 Context context;



    /**
     * onResume and deleteNews reset page and pageSize to 1 and 5; only pull-down refresh changes
     * them.
     */
    int page = 1;
    int pageSize = 5;

    /**
     * Set by a pull-down so the response handler knows to stop the refresh indicator and may reset
     * the list.
     */
    private boolean isRefresh = false; // 判断是否为刷新
    private PullToRefreshLayout mPrLayoutMan;

    @Override
    protected int getContentView() {
        return R.layout.a_message;
    }

    int index = 10;

    @Override
    protected void initView() {
        setCenterText("群发消息");
        isShowBack(true);
        context=this;

        tv_message = (TextView) findViewById(R.id.tv_message);
        tv_residue_num = (TextView) findViewById(R.id.tv_residue_num);
        mPrLayoutMan = (PullToRefreshLayout) findViewById(R.id.lv_listview);
        listView= (ListView) mPrLayoutMan.getPullableView();
        // More pages are loaded through pull-down refresh, not through pull-up.
        mPrLayoutMan.setPullUpEnable(false);
        mPrLayoutMan.setOnPullListener(new PullToRefreshLayout.OnPullListener() {
            @Override
            public void onRefresh(PullToRefreshLayout pullToRefreshLayout) {
                isRefresh = true;
                // Example: after a resume the list holds page 1 of size 5. The first pull reloads
                // page 1 with size 10, so items 1-10, and each later pull asks for page 2, 3 and
                // so on, each of size 10.
                if (pageSize == 5) {
                    pageSize = 10;
                    page = 1;
                } else {
                    pageSize = 10;
                    page++;
                }

                getNewsCountAndNewsContent();
            }

            @Override
            public void onLoadMore(PullToRefreshLayout pullToRefreshLayout) {

            }
        });


        btn_new_message= (Button) findViewById(R.id.btn_new_message);
        btn_new_message.setOnClickListener(this);

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

            }
        });

    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()){
            case R.id.btn_new_message:

                Intent intent = new Intent();
                intent.setClass(this, MessageHintAcitity.class);
                // Opens MessageHintAcitity with the activity_open animation and no exit animation.
                context.startActivity(intent);
                overridePendingTransition(R.anim.activity_open, 0);
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading from scratch on every resume refreshes the list after returning from composing
        // or from any other screen.
        if (list != null) {
            list.clear();
        }
        page = 1;
        pageSize = 5;
        getNewsCountAndNewsContent();

    }

    /**
     * 获取消息次数与消息内容
     */
    public void getNewsCountAndNewsContent(){
        new RequestService(this).getNewsCountAndNewsContent("" + page, String.valueOf(pageSize), new ResultCallback(MessageActivity.this) {
            @Override
            public void requestSuccess(Call call, String response) {
                Gson gson = new Gson();
                MessageBean messageBean = gson.fromJson(response, MessageBean.class);
                if (messageBean.isSuccess() == 1) {
                     if (messageBean.getValue().getNewsContent() == null) {
                        ToastUtils.makeText("暂无数据");
                    } else {
                        tv_message.setText(messageBean.getValue().getNewsCount() + "条");
                        tv_residue_num.setText("" + messageBean.getValue().getLastCount());
                        // The remaining count is parsed back from the label, so lastCount must be
                        // an integer; a value of zero or less disables the button and greys it.
                        if (Integer.parseInt(tv_residue_num.getText().toString()) <= 0){
                            ToastUtils.makeText("已到达当月最大条数");
                            btn_new_message.setEnabled(false);
                            btn_new_message.setBackgroundColor(getResources().getColor(R.color.cm_black_text9));
                        }

                        if (isRefresh){
                            // On the first refresh the list still holds at most the five items
                            // loaded on resume and page is 1, so the list is replaced by the ten
                            // fetched items; later pages are appended.
                            if (list.size() < 6 && page == 1)
                                list.clear();
                            isRefresh = false;
                            mPrLayoutMan.refreshFinish(0);
                            list.addAll(messageBean.getValue().getNewsContent());
                        }else{
                            list.addAll(messageBean.getValue().getNewsContent());
                        }
                        // A new adapter over the shared list is created and set after every
                        // successful page.
                        messageAdapter = new MessageAdapter(MessageActivity.this, list);
                        listView.setAdapter(messageAdapter);
                    }
                }
                // Stops the refresh indicator when the branch above did not, such as when success
                // is not 1 or no content came back.
                if (isRefresh) {
                    isRefresh = false;
                    mPrLayoutMan.refreshFinish(0);
                }
            }

            @Override
            public void requestFailure(Call call, String response) {
                // A failed request only ends the refresh indicator; the list is left as it was.
                if (isRefresh) {
                    isRefresh = false;
                    mPrLayoutMan.refreshFinish(0);
                }
            }
        });
    }

    /**
     * Deletes only after confirmation; on success it resets paging to page 1 of size 5 and
     * reloads, as onResume does.
     */
    public void deleteNews(String id){
        DialogUtil.showTwoButtonDialog(this, "提示", "确认删除？该操作只能删除历史消息中的记录，不能删除已经发送成功发送到用户的消息", "取消", "确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        }, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                new RequestService(MessageActivity.this).deleteNews(id, new ResultCallback(MessageActivity.this) {
                    @Override
                    public void requestSuccess(Call call, String response) {
                        list.clear();
                        page = 1;
                        pageSize = 5;
                        getNewsCountAndNewsContent();

                    }

                    @Override
                    public void requestFailure(Call call, String response) {
                        // A failed delete leaves the list unchanged.
                        ToastUtils.makeText("删除失败");
                    }
                });

            }
        });
    }
}
