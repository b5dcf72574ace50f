/*
 * Shows the current user's fans: two summary lines for today's new fans and total contribution,
 * above a single-page list. setViewsValue builds the title bar, creates the adapter and then asks
 * the presenter for data. The presenter answers through requestFansCallack. That order matters
 * because the callback writes into fansAdapter, which exists only after initRecycler has run. The
 * list is filled in one pass, with paging and pull-to-refresh switched off.
 */
package com.obvora.small.android.ui.fans;

import android.app.Dialog;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.obvora.small.android.R;
import com.obvora.small.android.data.bean.fans.FansList;
import com.obvora.small.android.ui.base.BaseLuckActivity;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.lib.baseui.dialog.BaseDialog;
import com.lib.baseui.dialog.CommonTipDialog;
import com.lib.baseui.ui.mvp.Presenter;

@Presenter(FansListPresenter.class)
public class FansListActivity extends BaseLuckActivity<IFansListContact.IFansPresenter> implements IFansListContact.IFansView {


    @BindView(R.id.activity_fans_today)
    TextView today;
    @BindView(R.id.activity_fans_total)
    TextView total;
    @BindView(R.id.activity_fans_recycler)
    XRecyclerView recyclerView;
    /**
     * Assigned in initRecycler and null until setViewsValue has run.
     */
    FansAdapter fansAdapter;


    @Override
    public int getContentViewRsId() {
        return R.layout.activity_fans;
    }

    @Override
    public void initView() {

    }

    @Override
    public void initListener() {

    }

    @Override
    public void requestFansCallack(FansList data) {

        // A failed request delivers null, so the header and list keep their previous contents.
        if (data == null) {
            return;
        }
        today.setText("今日锁粉：" + data.getToday_fans());
        total.setText("累积贡献：" + data.getTotal_contribution());
        // Clearing first makes each response replace the list instead of appending to it.
        fansAdapter.clearData();
        fansAdapter.addData(data.getList());
    }

    @Override
    public void onClickDispatch(View view) {

    }

    @Override
    public void setViewsValue() {



        // The title layout supplies the back and tips buttons: back closes the screen, and tips
        // opens the explanation dialog.
        setupNavigationView(R.layout.view_fans_title, false)
                .initBaseNavigation(this)
                .setOnClickListener(R.id.view_fans_title_back_btn, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                })
                .setOnClickListener(R.id.view_fans_title_tips, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        showTipsDialog();
                    }
                })
        ;


        initRecycler();

        // Without an attached presenter no request is sent and the list stays empty.
        if (getPresenter() != null) {
            getPresenter().requestFansList();
        }


    }

    @Override
    public void init() {

    }


    private void initRecycler() {

        fansAdapter = new FansAdapter(this);
        fansAdapter.setRecyclerView(recyclerView)
                .setEmptyViewResId(R.layout.empty_layout_content);
        // Text for the placeholder shown when the adapter has no rows.
        fansAdapter.getEmptyViewHolder().setText(R.id.empty_tip_tv,"暂无粉丝列表");
        recyclerView.setLoadingMoreEnabled(false);
        recyclerView.setPullRefreshEnabled(false);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(fansAdapter);

    }


    private void showTipsDialog() {
        CommonTipDialog.create(this)
                .setTitle("提示")
                .setMessage("新用户第一次线下消费之后，所消费的商户即成为用户的锁粉商户，用户即成为商户的粉丝")
                .setCancelable(true)
                .setLeftButtonTextColor(R.color.font_tips)
                .setLeftButton("我知道了", new BaseDialog.OnDialogClickListener() {
                    @Override
                    public void onDialogClick(Dialog dialog, View v, int btnId) {
                        dialog.dismiss();

                    }
                })
                .show(this);
    }

}
