/*
 * Holds the name text view and the selection image view of one second-level industry row. render
 * stores the IndustryBeanItem and writes its name. The image view is exposed for callers.
 */
package com.obvora.small.android.view.adapter.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.obvora.small.android.R;
import com.obvora.small.android.model.beans.login.IndustryBeanItem;

/**
 * 选择行业二级 viewholder
 */
public class ChoseSecondIndustryViewHolder extends BaseViewHolder {

   public TextView tv;
   public ImageView imageView;
   /**
    * Null until render runs; after that, the bean this row last displayed.
    */
   public IndustryBeanItem industryBeanItem;

   public ChoseSecondIndustryViewHolder(View itemView) {
      super(itemView);
      tv = (TextView) itemView.findViewById(R.id.name_tv);
      imageView = (ImageView) itemView.findViewById(R.id.chose_img);
   }
   public void render(IndustryBeanItem industryBeanItem){
      this.industryBeanItem = industryBeanItem;
      tv.setText(industryBeanItem.name);
   }
}
