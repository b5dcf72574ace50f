/*
 * Holds the name text view and the selection image view of one bank list row. render stores the
 * BankLinkItem and writes its bank_name. The image view is exposed for callers to change.
 */
package com.obvora.small.android.view.adapter.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.obvora.small.android.R;
import com.obvora.small.android.model.beans.login.BankLinkItem;

/**
 * 支持银行列表ItemViewHolder
 */
public class BankLinkNameListItemViewHolder extends BaseViewHolder {

   public TextView tv;
   public ImageView imageView;
   /**
    * Null until render runs; after that, the bean this row last showed.
    */
   public BankLinkItem bankItem;

   public BankLinkNameListItemViewHolder(View itemView) {
      super(itemView);
      tv = (TextView) itemView.findViewById(R.id.name_tv);
      imageView = (ImageView) itemView.findViewById(R.id.chose_img);
   }
   public void render(BankLinkItem bankItem){
      this.bankItem = bankItem;
      tv.setText(bankItem.bank_name);
   }
}
