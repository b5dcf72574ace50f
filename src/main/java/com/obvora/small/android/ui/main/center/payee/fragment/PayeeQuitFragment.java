/*
 * Lists the payees of status "2", on the tab whose rows show the working button. setViewsValue
 * builds the list, registers this fragment as the adapter's switch listener and asks the presenter
 * for status "2". The reply lands in requestCallback, which fills the list or shows the empty
 * layout. Tapping a row button opens a confirm dialog, and confirming sends that payee's id to
 * deletePayee. When doEvents gets cmd 123 the list is fetched again.
 */
package com.obvora.small.android.ui.main.center.payee.fragment;

import android.app.Dialog;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.denong.doluck.widget.divider.RecycleViewDivider;
import com.obvora.small.android.R;
import com.obvora.small.android.data.bean.payee.PayeeList;
import com.obvora.small.android.ui.base.BaseLuckFragment;
import com.lib.baseui.dialog.BaseDialog;
import com.lib.baseui.dialog.CommonTipDialog;
import com.lib.baseui.ui.mvp.Presenter;
import com.lib.common.util.EventBusUtils;

@Presenter(PayeeListPresenter.class)
public class PayeeQuitFragment extends BaseLuckFragment<IPayeeListContact.IPayeePresenter>
        implements IPayeeListContact.IPayeeView, PayeeManagerAdapter.OnSwitchListener {
    RecyclerView recyclerView;
    PayeeManagerAdapter adapter;
    /**
     * Found in initView and used by requestCallback, so initView has to run before a reply
     * arrives.
     */
    View emptyLay;

    public static PayeeQuitFragment newInstance() {
        Bundle args = new Bundle();
        PayeeQuitFragment fragment = new PayeeQuitFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getContentViewRsId() {
        return R.layout.fragment_payee_list_common;
    }

    @Override
    public void init() {

    }

    @Override
    public void initView() {
        emptyLay = findViewById(R.id.empty_layout);
    }

    @Override
    public void setViewsValue() {
        initRecycler();
        // initRecycler runs first, so the adapter exists before any reply reaches requestCallback.
        getPresenter().requestList("2");

    }

    @Override
    public void doEvents(EventBusUtils.Events events) {
        // The presenter posts cmd 123 after a successful switch, so this tab reloads its status
        // "2" list.
        if (events.cmd == 123) {
            if (getPresenter() != null) {
                getPresenter().requestList("2");
            }
        }
    }

    @Override
    public void initListener() {

    }

    @Override
    protected void lazyLoad() {

    }

    @Override
    public void onClickDispatch(View v) {

    }

    @Override
    public void switchStatus(final String id, int position) {
        // The position goes unused. Only the id reaches the presenter, and the row changes only
        // when the event-driven reload arrives.
        showDialog("确认要设置为入职状态吗？", new BaseDialog.OnDialogClickListener() {
            @Override public void onDialogClick(Dialog dialog, View itemView, int index) {
                 getPresenter().deletePayee(id);
                dialog.dismiss();
            }
        });
    }

    private void initRecycler() {
        recyclerView = (RecyclerView) findViewById(R.id.fragment_payee_list_recycler);
        adapter = new PayeeManagerAdapter(getContext());
        // Status 2 makes each row show the working button and hide the quit button.
        adapter.setStatus(2);

        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        RecycleViewDivider divider = new RecycleViewDivider(getContext(), LinearLayoutManager.HORIZONTAL);

        recyclerView.setLayoutManager(manager);
        recyclerView.addItemDecoration(divider);

        recyclerView.setAdapter(adapter);

        adapter.setOnSwitchListener(this);
    }

    @Override
    public void requestCallback(PayeeList payeeList) {
        // A null or empty result clears the rows and shows the empty layout.
        if (payeeList != null && payeeList.getLists() != null && !payeeList.getLists().isEmpty()) {
            adapter.setPayees(payeeList.getLists());
            // INVISIBLE, unlike GONE, keeps the empty layout's space in the parent.
            emptyLay.setVisibility(View.INVISIBLE);
        } else {
            adapter.setPayees(null);
            emptyLay.setVisibility(View.VISIBLE);
        }
    }
    /**
     * The left button only closes the dialog. The right button runs the given listener, which must
     * dismiss the dialog itself, as the one in switchStatus does.
     */
    private void showDialog(String message, BaseDialog.OnDialogClickListener listener) {
        CommonTipDialog
                .create(getActivity())
                .setTitle("提示")
                .setMessage(message)
                .setLeftButton("取消 ", new BaseDialog.OnDialogClickListener() {
                    @Override
                    public void onDialogClick(Dialog dialog, View itemView, int index) {
                        dialog.dismiss();
                    }
                })
                .setRightButton("确定", listener)
                .show(getActivity());
    }


    @Override
    public void deletePayCallback(boolean isDeleted) {

    }
}
