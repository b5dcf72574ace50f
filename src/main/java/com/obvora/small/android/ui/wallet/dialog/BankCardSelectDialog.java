/*
 * Wraps a BaseDialog that lists bank cards in a BankCardDialogAdapter and reports which row was
 * chosen. Callers build it with create, chain setData and setOnItemClickListener, then call show.
 * Each of these returns the same instance. A row tap reaches the inner listener, which passes it
 * to the caller's listener if one is set and then closes the dialog. The close view dismisses the
 * dialog without reporting anything.
 */
package com.obvora.small.android.ui.wallet.dialog;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.denong.doluck.widget.divider.RecycleViewDivider;
import com.obvora.small.android.R;
import com.obvora.small.android.ui.wallet.adapter.BankCardDialogAdapter;
import com.lib.baseui.dialog.BaseDialog;
import com.lib.baseui.ui.adapter.recycler.BaseRecyclerViewAdapter;
import com.lib.entity.BaseBean;

import java.util.List;

public class BankCardSelectDialog {
    protected BaseDialog mDialog;
    RecyclerView mChangeBankListRv;
    BankCardDialogAdapter mAdapter;
    /**
     * The caller's listener; if it stays null, taps only dismiss the dialog.
     */
    BaseRecyclerViewAdapter.OnItemClickListener mOnItemClickListener;

    public static BankCardSelectDialog create(Context context) {
        return new BankCardSelectDialog(context);
    }

    /**
     * Protected, so instances are made through create.
     */
    protected BankCardSelectDialog(Context context) {
        mDialog = BaseDialog.createDialog(context, R.layout.dialog_change_bank_list);
        mDialog.setOnClickListener(R.id.change_bank_list_close_iv, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDialog.dismiss();
            }
        });

        mDialog.getRootView().setMinimumWidth(10000);
        mChangeBankListRv = mDialog.findViewById(mDialog.getRootView(), R.id.change_bank_list_rv);
        mChangeBankListRv.setLayoutManager(new LinearLayoutManager(context));
        RecycleViewDivider lineItemDecoration = new RecycleViewDivider(context,
                LinearLayoutManager.HORIZONTAL,
                R.drawable.bg_business_list_line);
        mChangeBankListRv.addItemDecoration(lineItemDecoration);

        mAdapter = new BankCardDialogAdapter(context);
        // Both overloads pass the tap on first and dismiss afterward, so the caller's callback
        // runs while the dialog is still showing.
        mAdapter.setOnItemClickListener(new BaseRecyclerViewAdapter.OnItemClickListener() {
            @Override
            public void click(BaseBean indexBean, int position) {
                if (null != mOnItemClickListener) {
                    mOnItemClickListener.click(indexBean, position);
                }
                mDialog.dismiss();
            }

            @Override
            public void click(String msg, int position) {
                if (null != mOnItemClickListener) {
                    mOnItemClickListener.click(msg, position);
                }
                mDialog.dismiss();
            }
        });
        mChangeBankListRv.setAdapter(mAdapter);

        mDialog.setBottom(true);
    }

    /**
     * Clearing first removes the four placeholder rows the adapter adds in its constructor; an
     * empty list leaves the dialog with no rows. The adapter's checked index is not touched here.
     */
    public BankCardSelectDialog setData(List<?> datas) {
        mAdapter.clearData();
        mAdapter.addData(datas);
        return this;
    }

    public BankCardSelectDialog setOnItemClickListener(BaseRecyclerViewAdapter.OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
        return this;
    }

    public BankCardSelectDialog show(Activity activity) {
        mDialog.show(activity);
        return this;
    }
}
