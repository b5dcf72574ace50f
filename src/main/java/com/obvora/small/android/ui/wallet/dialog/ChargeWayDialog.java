/*
 * Wraps a BaseDialog showing the payment-way list from ChargeWayAdapter and reports which way was
 * tapped. Callers use create, may call setDefaultIndex and setOnItemClickListener, then call show.
 * A row tap closes the dialog first and then passes the message and position to the caller's
 * listener, if one is set. The close view only dismisses.
 */
package com.obvora.small.android.ui.wallet.dialog;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.obvora.small.android.R;
import com.lib.baseui.dialog.BaseDialog;
import com.lib.baseui.ui.adapter.recycler.BaseRecyclerViewAdapter;
import com.lib.entity.BaseBean;

public class ChargeWayDialog {
    protected BaseDialog mDialog;
    ChargeWayAdapter mAdapter;
    RecyclerView mPayWayRv;
    /**
     * The caller's listener; if it is null, taps just dismiss the dialog.
     */
    BaseRecyclerViewAdapter.OnItemClickListener mOnClickListener;

    public static ChargeWayDialog create(Context context) {
        return new ChargeWayDialog(context);
    }

    protected ChargeWayDialog(Context context) {
        mDialog = BaseDialog.createDialog(context, R.layout.dialog_change_charge_way);
        mDialog.setOnClickListener(R.id.change_bank_list_close_iv, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDialog.dismiss();
            }
        });

        mDialog.getRootView().setMinimumWidth(10000);
        mPayWayRv = mDialog.findViewById(mDialog.getRootView(), R.id.dialog_pay_way_list_rv);
        mPayWayRv.setLayoutManager(new LinearLayoutManager(context));

        mAdapter = new ChargeWayAdapter(context);
        // Here dismiss runs before the caller is told, so the callback runs with the dialog
        // already closing.
        mAdapter.setOnItemClickListener(new BaseRecyclerViewAdapter.OnItemClickListener() {
            @Override
            public void click(BaseBean indexBean, int position) {
                mDialog.dismiss();
                if (null != mOnClickListener) {
                    mOnClickListener.click(indexBean, position);
                }
            }

            @Override
            public void click(String msg, int position) {
                mDialog.dismiss();
                if (null != mOnClickListener) {
                    mOnClickListener.click(msg, position);
                }
            }
        });
        mPayWayRv.setAdapter(mAdapter);

        mDialog.setBottom(true);
    }

    /**
     * Sets which row starts checked: 0 is the WeChat row and 1 the Alipay row. This works before
     * show because the adapter is created in the constructor.
     */
    public ChargeWayDialog setDefaultIndex(int index) {
        mAdapter.setSelectIndex(index);
        return this;
    }

    public ChargeWayDialog setOnItemClickListener(BaseRecyclerViewAdapter.OnItemClickListener onItemClickListener) {
        mOnClickListener = onItemClickListener;
        return this;
    }

    public ChargeWayDialog show(Activity activity) {
        mDialog.show(activity);
        return this;
    }
}
