/*
 * Holds the name text view and the selection image view of one area list row. render stores the
 * AreaBeanItem and writes its araename. The image view is exposed for callers.
 */
package com.obvora.small.android.view.adapter.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.obvora.small.android.R;
import com.obvora.small.android.model.beans.login.AreaBeanItem;

/**
 * 区域列表ItemViewHolder
 */
public class ChoseLastAreaListItemViewHolder extends BaseViewHolder {

   public TextView tv;
   public ImageView imageView;
   /**
    * Null until render runs; after that, the bean this row last displayed.
    */
   public AreaBeanItem areaBeanItem;

   public ChoseLastAreaListItemViewHolder(View itemView) {
      super(itemView);
      tv = (TextView) itemView.findViewById(R.id.name_tv);
      imageView = (ImageView) itemView.findViewById(R.id.chose_img);
   }
   public void render(AreaBeanItem areaBeanItem){
      this.areaBeanItem = areaBeanItem;
      tv.setText(areaBeanItem.araename);
   }
}
