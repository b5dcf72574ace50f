/*
 * Feeds payee rows into a RecyclerView and turns button taps into status-change requests.
 * setPayees replaces the list and refreshes every row. status picks which of the two buttons each
 * row shows. The OnSwitchListener set by the owning fragment gets the tapped payee's id and row
 * position. Rows are inflated from the common item layout and bound through ViewHoler.
 */
package com.obvora.small.android.ui.main.center.payee.fragment;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.obvora.small.android.R;
import com.obvora.small.android.data.bean.payee.Payee;

import java.util.List;

public class PayeeManagerAdapter extends RecyclerView.Adapter<PayeeManagerAdapter.ViewHoler> {

    private Context context;
    /**
     * A value of 1 shows the quit button on every row, and any other value shows the working
     * button. setStatus refreshes nothing, so it has to be called before rows are bound.
     */
    private int status = 1;
    /**
     * Held by reference as passed in; null means no rows.
     */
    List<Payee> payees;
    OnSwitchListener onSwitchListener;


    interface OnSwitchListener {
        void switchStatus(String id, int position);
    }

    public void setOnSwitchListener(OnSwitchListener onSwitchListener) {
        this.onSwitchListener = onSwitchListener;
    }

    public PayeeManagerAdapter(Context context) {
        this.context = context;

    }

    public void setPayees(List<Payee> payees) {
        this.payees = payees;
        notifyDataSetChanged();
    }
    public void setStatus(int status) {
        this.status = status;
    }

    @Override public PayeeManagerAdapter.ViewHoler onCreateViewHolder(ViewGroup parent, int
            viewType) {
        return new ViewHoler(LayoutInflater.from(context).inflate(R.layout.item_payee_list_common,
                parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHoler holder, int position) {
        if (status == 1) {
            holder.quitBtn.setVisibility(View.VISIBLE);
            holder.workingBtn.setVisibility(View.GONE);
        } else {
            holder.workingBtn.setVisibility(View.VISIBLE);
            holder.quitBtn.setVisibility(View.GONE);
        }

        final Payee payee = payees.get(position);

        holder.name.setText(payee.getNickname());
        // For a history_income of 12.5 this shows "累计收款：12.5元".
        holder.income.setText("累计收款：" + payee.getHistory_income() + "元");
        holder.time.setText(payee.getCreate_at());

        // Both listeners forward the same id and position; only the visible button can be tapped,
        // so status decides which one fires.
        holder.quitBtn.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                if (onSwitchListener != null) {
                    onSwitchListener.switchStatus(payee.getId(),position);
                }
            }
        });

        holder.workingBtn.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                if (onSwitchListener != null) {
                    onSwitchListener.switchStatus(payee.getId(), position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows, so onBindViewHolder never runs without data.
        return payees == null ? 0 : payees.size();
    }

    class ViewHoler extends RecyclerView.ViewHolder {

        @BindView(R.id.fragment_payee_list_working_btn) Button workingBtn;
        @BindView(R.id.fragment_payee_list_quit_btn) Button quitBtn;
        @BindView(R.id.item_payee_list_name) TextView name;
        @BindView(R.id.item_payee_list_income) TextView income;
        @BindView(R.id.item_payee_list_time) TextView time;

        public ViewHoler(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
