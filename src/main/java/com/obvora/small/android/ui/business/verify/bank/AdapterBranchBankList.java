/*
 * Holds a growing list of bank branches for single-choice picking. Each row shows the branch's
 * bank name and a check mark, and a tap moves the one check to that row. The picked branch is
 * found by scanning the check flag stored on the BankBranch objects, so the selection lives in the
 * data rather than in the adapter.
 */
package com.obvora.small.android.ui.business.verify.bank;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.obvora.small.android.R;
import com.obvora.small.android.data.bean.bank.BankBranch;

import java.util.ArrayList;
import java.util.List;

/**
 * Branches of a bank to pick one from, like AdapterBankList.
 */
public class AdapterBranchBankList extends RecyclerView.Adapter<AdapterBankList.ViewHolder> {

    private Context context;
    /**
     * Starts empty and is never replaced, so the lists passed in are copied into it rather than
     * kept.
     */
    private List<BankBranch> branches = new ArrayList<>();

    public AdapterBranchBankList(Context context) {
        this.context = context;
    }

    /**
     * Appends a page of branches.
     */
    public void setBankBranches(List<BankBranch> list) {
        if (list != null) {
            branches.addAll(list);
        }
        // Refreshes even when list is null, so a null page still redraws the current rows.
        notifyDataSetChanged();
    }

    /**
     * Replaces the branches with the first page of a new search.
     */
    public void resetBankBranches(List<BankBranch> list) {
        branches.clear();
        setBankBranches(list);
    }

    /**
     * The id of the picked branch, or null with none picked.
     */
    public String getSelectBranchBankId() {
        BankBranch branch = getSelectBranch();
        return branch == null ? null : branch.getId();
    }

    public String getSelectBranchBankName() {
        BankBranch branch = getSelectBranch();
        return branch == null ? null : branch.getBank_name();
    }

    /**
     * Linear scan returning the first checked branch, or null for an empty list or when none is
     * checked.
     */
    private BankBranch getSelectBranch() {
        for (BankBranch branch : branches) {
            if (branch.isCheck()) return branch;
        }
        return null;
    }

    @Override
    public AdapterBankList.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new AdapterBankList.ViewHolder(LayoutInflater.from(context).inflate(R.layout.dialog_single_chioce_item, parent, false));
    }

    @Override
    public void onBindViewHolder(AdapterBankList.ViewHolder holder, int position) {
        final BankBranch branch = branches.get(position);
        holder.name.setText(branch.getBank_name());
        holder.check.setVisibility(branch.isCheck() ? View.VISIBLE : View.INVISIBLE);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                for (BankBranch b : branches) {
                    // Compares by reference, so exactly the tapped object is checked and every
                    // other one is cleared, even if two branches carry equal data.
                    b.setCheck(b == branch);
                }
                // Whole-list refresh because the old check may sit on any row.
                notifyDataSetChanged();
            }
        });
    }

    @Override
    public int getItemCount() {
        return branches.size();
    }
}
