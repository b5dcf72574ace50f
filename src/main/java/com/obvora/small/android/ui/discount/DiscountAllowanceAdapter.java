/*
 * Shows a single editable field for the percentage discount and keeps its text in mText. setText
 * replaces the value and rebinds the row; the row's watcher writes each edit back into mText.
 * getText hands the value to the activity for validation and submit. mText starts null, so getText
 * returns null until the value is set or typed.
 */
package com.obvora.small.android.ui.discount;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import butterknife.ButterKnife;

import com.obvora.small.android.R;
import com.obvora.small.android.util.EditTextDotWatcher;
import com.obvora.small.android.widget.OnRecyclerItemClickListener;

public class DiscountAllowanceAdapter extends RecyclerView.Adapter<DiscountAllowanceAdapter.ViewHolder> {
    /**
     * Only store for the discount text; the activity reads it through getText rather than from the
     * EditText.
     */
    private String mText;
    private Context context;
    OnRecyclerItemClickListener onRecyclerItemClickListener;

    public void setOnRecyclerItemClickListener(OnRecyclerItemClickListener onRecyclerItemClickListener) {
        this.onRecyclerItemClickListener = onRecyclerItemClickListener;
    }

    public DiscountAllowanceAdapter(Context context) {
        this.context = context;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ViewHolder viewHolder = new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_discount_allowance, parent, false));
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        // A null mText shows an empty field, because TextView.setText treats null as empty text.
        holder.editText.setText(mText);
        holder.editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Keeps mText current on every keystroke, so getText reflects typing without a
                // rebind.
                mText = s.toString();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    /**
     * Rebinds the single row so the EditText shows the new value.
     */
    public void setText(String text) {
        mText = text;
        notifyDataSetChanged();
    }

    public String getText() {
        return mText;
    }

    @Override
    public int getItemCount() {

        // Always exactly one row, whatever mText holds.
        return 1;
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        EditText editText;

        public ViewHolder(View view) {
            super(view);
            editText = (EditText) view.findViewById(R.id.activity_business_basic_info_open_time_start);
            editText.addTextChangedListener(new EditTextDotWatcher(2, 1));
            ButterKnife.bind(this, view);
        }
    }
}
