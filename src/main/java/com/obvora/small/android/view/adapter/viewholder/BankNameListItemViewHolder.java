/*
 * Holds the name text view and the selection image view of one bank list row. render stores the
 * BankItem and writes its bank_name. The image view is left to callers.
 */
package com.obvora.small.android.view.adapter.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.obvora.small.android.R;
import com.obvora.small.android.model.beans.login.BankItem;

/**
 * 银行列表ItemViewHolder
 */
public class BankNameListItemViewHolder extends BaseViewHolder {

   public TextView tv;
   public ImageView imageView;
   /**
    * Null until render runs; after that, the bean this row last displayed.
    */
   public BankItem bankItem;

   public BankNameListItemViewHolder(View itemView) {
      super(itemView);
      tv = (TextView) itemView.findViewById(R.id.name_tv);
      imageView = (ImageView) itemView.findViewById(R.id.chose_img);
   }
   public void render(BankItem bankItem){
      this.bankItem = bankItem;
      tv.setText(bankItem.bank_name);
   }
}
