/*
 * Holds the name view of one first-level industry row. render stores the IndustryBeanItem and
 * shows its name.
 */
package com.obvora.small.android.view.adapter.viewholder;

import android.view.View;
import android.widget.TextView;

import com.obvora.small.android.R;
import com.obvora.small.android.model.beans.login.IndustryBeanItem;

/**
 * 选择行业一级 viewholder
 */
public class ChoseFirstIndustryViewHolder extends BaseViewHolder {

   public TextView tv;

   /**
    * Null until render runs; after that, the bean this row last displayed.
    */
   public IndustryBeanItem industryBeanItem;

   public ChoseFirstIndustryViewHolder(View itemView) {
      super(itemView);
      tv = (TextView) itemView.findViewById(R.id.name_tv);
   }
   public void render(IndustryBeanItem industryBeanItem){
      this.industryBeanItem = industryBeanItem;
      tv.setText(industryBeanItem.name);
   }
}
