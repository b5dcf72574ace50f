/*
 * Keeps banks in one list that pages are appended to or that is reset. Each row is drawn with a
 * name and a check icon. The picked bank is found by scanning for the first checked entry. The
 * check state lives on the Bank objects themselves, so it survives rebinding and scrolling.
 */
package com.obvora.small.android.ui.business.verify.bank;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.obvora.small.android.R;
import com.obvora.small.android.data.bean.bank.Bank;

import java.util.ArrayList;
import java.util.List;

/**
 * Banks to pick one from. A tap checks that bank and unchecks the others; the check mark shows the
 * pick. The rows use the single-choice item layout.
 */
public class AdapterBankList extends RecyclerView.Adapter<AdapterBankList.ViewHolder> {

    private Context context;
    private List<Bank> banks = new ArrayList<>();

    public AdapterBankList(Context context) {
        this.context = context;
    }

    /**
     * Appends a page of banks.
     */
    public void setBankList(List<Bank> list) {
        // A null page adds nothing but still refreshes the list.
        if (list != null) {
            banks.addAll(list);
        }
        notifyDataSetChanged();
    }

    /**
     * Replaces the banks with a first page.
     */
    public void reSetBankList(List<Bank> list) {
        // Passing null here empties the list.
        banks.clear();
        setBankList(list);
    }

    /**
     * The serial number of the picked bank, or null with none picked.
     */
    public String getSelectBankId() {
        Bank bank = getSelectBank();
        return bank == null ? null : bank.getSerial_number();
    }

    public String getSelectBankName() {
        Bank bank = getSelectBank();
        return bank == null ? null : bank.getBank_name();
    }

    /**
     * Returns the first checked bank in list order, so if loaded data has several checked, the
     * earliest wins until a tap clears the others.
     */
    private Bank getSelectBank() {
        for (Bank bank : banks) {
            if (bank.isCheck()) return bank;
        }
        return null;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.dialog_single_chioce_item, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final Bank bank = banks.get(position);
        holder.name.setText(bank.getBank_name());
        // INVISIBLE rather than GONE keeps the icon's space, so names stay aligned whether checked
        // or not.
        holder.check.setVisibility(bank.isCheck() ? View.VISIBLE : View.INVISIBLE);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                for (Bank b : banks) {
                    // Compares by reference, so equal-looking duplicates are still unchecked. For
                    // example, with A, B, C and B checked, tapping C leaves only C checked, and
                    // getSelectBankId then returns C's serial number.
                    b.setCheck(b == bank);
                }
                // Redraws every row, since the previously checked row also changed.
                notifyDataSetChanged();
            }
        });
    }

    @Override
    public int getItemCount() {
        return banks.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView name;
        ImageView check;

        ViewHolder(View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.single_choice_dialog_text);
            check = itemView.findViewById(R.id.single_choice_dialog_icon);
        }
    }
}
