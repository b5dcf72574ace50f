/*
 * Shows editable spend-and-reduce rows backed by a list of FullReductionBean, each holding a key
 * and a val entered as text. The list starts with one blank row; addItem appends, setData
 * replaces, and a confirm dialog removes a row. Each row's text watchers write edits straight into
 * that row's bean, so the list always holds what was typed. getList gives the activity fresh
 * copies for validation and JSON submission. The first row has no delete icon, so deleting through
 * the UI can never remove it.
 */
package com.obvora.small.android.ui.discount;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import com.obvora.small.android.R;
import com.obvora.small.android.data.bean.business.ShopYouhui;
import com.obvora.small.android.util.EditTextDotWatcher;
import com.obvora.small.android.widget.OnRecyclerItemClickListener;
import com.lib.baseui.dialog.BaseDialog;
import com.lib.baseui.dialog.CommonTipDialog;

import java.util.ArrayList;
import java.util.List;

public class DiscountAdapter extends RecyclerView.Adapter<DiscountAdapter.ViewHolder> {
    /**
     * Beans shown one per row; setData puts the caller's bean objects in here, and edits then
     * change those objects.
     */
    private List<ShopYouhui.FullReductionBean> mData;
    private Context context;
    OnRecyclerItemClickListener onRecyclerItemClickListener;

    public void setOnRecyclerItemClickListener(OnRecyclerItemClickListener onRecyclerItemClickListener) {
        this.onRecyclerItemClickListener = onRecyclerItemClickListener;
    }

    public DiscountAdapter(Context context) {
        this.context = context;
        mData = new ArrayList<>();
        // Starts with one blank row so there is something to fill in before any data loads.
        mData.add(new ShopYouhui.FullReductionBean());
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ViewHolder viewHolder = new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_discount_off, parent, false));
        // Holders are marked non-recyclable, so a holder whose watchers write into one bean is not
        // reused for a different row's data.
        viewHolder.setIsRecyclable(false);
        return viewHolder;
    }

    public void addItem() {
        mData.add(new ShopYouhui.FullReductionBean());
        this.notifyDataSetChanged();
    }

    public int getSize() {
        return mData.size();
    }

    /**
     * A null list is ignored and the current rows stay; an empty list clears every row.
     */
    public void setData(List<ShopYouhui.FullReductionBean> list) {
       if(list!=null){
           mData.clear();
           mData.addAll(list);
           notifyDataSetChanged();
       }
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        // Row 0 never shows a delete icon, so at least one row stays unless setData passes an
        // empty list.
        holder.discount_del_iv.setVisibility(position==0?View.INVISIBLE:View.VISIBLE);
        if(position<mData.size()){
            // The bean captured here is the one the watchers and the delete dialog below act on.
            final ShopYouhui.FullReductionBean item = mData.get(position);
            if(item!=null){
                holder.startEt.setText(item.getKey());
                holder.endEt.setText(item.getVal());
            }else {
                holder.startEt.setText("");
                holder.endEt.setText("");
            }
            holder.startEt.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    // Each keystroke updates the bean, which is how getList sees typed values
                    // without reading the EditTexts.
                    item.setKey(s.toString().trim());
                }

                @Override
                public void afterTextChanged(Editable s) {

                }
            });

            holder.endEt.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    item.setVal(s.toString());
                }

                @Override
                public void afterTextChanged(Editable s) {

                }
            });

            holder.discount_del_iv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    CommonTipDialog.create(context).setMessage("确认要删除吗？").setLeftButton("取消", new BaseDialog.OnDialogClickListener() {
                        @Override
                        public void onDialogClick(Dialog dialog, View view, int which) {
                            dialog.dismiss();
                        }
                    }).setRightButton("确定", new BaseDialog.OnDialogClickListener() {
                        @Override
                        public void onDialogClick(Dialog dialog, View view, int which) {
                            dialog.dismiss();
                            // Removes the bean captured at bind time rather than an index, then
                            // rebinds every row so the delete icons and positions refresh.
                            mData.remove(item);
                            DiscountAdapter.this.notifyDataSetChanged();
                        }
                    }).show(((Activity) context));
                }
            });

        }else {
            holder.startEt.setText("");
            holder.endEt.setText("");
        }

    }



    @Override
    public int getItemCount() {

        return mData.size();
    }

    /**
     * Returns copies holding only key and val, so later edits or deletions do not change a list
     * already handed to validation or Gson. It returns an empty list when there are no rows.
     */
    public List<ShopYouhui.FullReductionBean> getList() {
        List<ShopYouhui.FullReductionBean> list = new ArrayList<>();
        for (ShopYouhui.FullReductionBean bean: mData) {
            ShopYouhui.FullReductionBean t = new ShopYouhui.FullReductionBean();
            t.setKey(bean.getKey());
            t.setVal(bean.getVal());
            list.add(t);
        }
        return list;
    }



    class ViewHolder extends RecyclerView.ViewHolder {
        private EditText startEt;
        private EditText endEt;
        private ImageView discount_del_iv;


        public ViewHolder(View view) {
            super(view);
            startEt = (EditText) view.findViewById(R.id.activity_business_basic_info_open_time_start);
            endEt = (EditText) view.findViewById(R.id.activity_business_basic_info_open_time_end);
            discount_del_iv = (ImageView) view.findViewById(R.id.discount_del_iv);
            // These watchers are added once, when the holder is created, unlike the bean-writing
            // watchers added on each bind.
            startEt.addTextChangedListener(new EditTextDotWatcher(-1, 2));
            endEt.addTextChangedListener(new EditTextDotWatcher(-1, 2));
        }
    }
}
