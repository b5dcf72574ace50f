/*
 * Lists the user's bank cards after identity verification and lets them pick one to continue to
 * PayPasswordForget3Activity, or go off to add a new card. Choosing a card passes its id on under
 * "key_string". Adding a card opens BindBankCardStep1Activity with "key_int" set to 1. Both paths
 * finish this screen. An event bus message with command 118 clears the list and reloads it.
 */
package com.obvora.small.android.ui.account.paypassword;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.obvora.small.android.R;
import com.obvora.small.android.data.bean.PPBankcardOutResp;
import com.obvora.small.android.data.bean.PPBankcardResp;
import com.obvora.small.android.ui.account.loginpassword.logic.IPayPasswordForgetContract;
import com.obvora.small.android.ui.account.loginpassword.logic.PayPasswordForgetPresenter;
import com.obvora.small.android.ui.account.paypassword.adapter.ForgetPayPassword2Adapter;
import com.obvora.small.android.ui.wallet.activity.card.BindBankCardStep1Activity;
import com.lib.baseui.ui.activity.BaseActivity;
import com.lib.baseui.ui.adapter.recycler.BaseRecyclerViewAdapter;
import com.lib.baseui.ui.mvp.Presenter;
import com.lib.common.util.EventBusUtils;
import com.lib.entity.BaseBean;
import com.lib.utils.activity.ActivityUtils;

/**
 * Description: 查看银行列表
 */
@Presenter(PayPasswordForgetPresenter.class)
public class PayPasswordForget2Activity extends BaseActivity<IPayPasswordForgetContract.IPresenter> implements IPayPasswordForgetContract.IView {


    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.tv_add_bank_card)
    TextView tv_add_bank_card;

    /**
     * Created in setAdapter and null until then; getBankCardsCallback and doEvents check for null
     * before using it.
     */
    private ForgetPayPassword2Adapter password2Adapter;

    @Override
    public int getContentViewRsId() {
        return R.layout.activity_pay_password_forget2;
    }

    @Override
    public void init() {
    }

    @Override
    public void initView() {
        setupNavigationView(true).initBaseNavigation(this, R.string.pay_password_forget);
    }

    @Override
    public void initListener() {
        tv_add_bank_card.setOnClickListener(this);
    }

    @Override
    public void setViewsValue() {
        setAdapter();
        // Order matters here: the adapter must exist before the request, otherwise the null check
        // in getBankCardsCallback would drop the response.
        getPresenter().getBankCards();
    }

    @Override
    public void onClickDispatch(View v) {
        switch (v.getId()) {
            case R.id.tv_add_bank_card://添加银行卡
                Intent intent = new Intent(mContext, BindBankCardStep1Activity.class);
                intent.putExtra("key_int", 1);
                ActivityUtils.launchActivity(mContext, intent);
                finish();
                break;
        }
    }

    private void setAdapter() {
        // Turning off nested scrolling keeps the list out of a parent's nested scroll, and fixed
        // size lets RecyclerView skip resizing itself when items change.
        mRecyclerView.setNestedScrollingEnabled(false);
        mRecyclerView.setHasFixedSize(true);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        mRecyclerView.setLayoutManager(linearLayoutManager);
        password2Adapter = new ForgetPayPassword2Adapter(mContext);
        mRecyclerView.setAdapter(password2Adapter);

        password2Adapter.setOnItemClickListener(new BaseRecyclerViewAdapter.OnItemClickListener() {
            @Override
            public void click(BaseBean bean, int type) {

                // The cast relies on the adapter reporting only PPBankcardResp items; any other
                // BaseBean type would throw ClassCastException.
                PPBankcardResp resp = (PPBankcardResp) bean;
                Intent intent = new Intent(mContext, PayPasswordForget3Activity.class);
                intent.putExtra("key_string", resp.getId());
                ActivityUtils.launchActivity(mContext, intent);
                finish();
            }

            @Override
            public void click(String msg, int type) {
            }
        });
    }

    @Override
    public void getBankCardsCallback(PPBankcardOutResp outResp) {
        // A null response or a null list is ignored. Otherwise the items are appended rather than
        // replaced, so a reload has to clear the adapter first, as doEvents does.
        if (password2Adapter != null && outResp != null && outResp.getLists() != null) {
            password2Adapter.addData(outResp.getLists());
        }
    }

    @Override
    public void verifyIdentityCallback() {

    }

    @Override
    public void doEvents(EventBusUtils.Events events) {
        super.doEvents(events);
        switch (events.cmd) {
            // Clearing before refetching keeps the appended results from duplicating the cards
            // already shown.
            case 118:
                if (password2Adapter != null) {
                    password2Adapter.clearData();
                }
                getPresenter().getBankCards();
                break;
            default:
                break;
        }
    }
}
