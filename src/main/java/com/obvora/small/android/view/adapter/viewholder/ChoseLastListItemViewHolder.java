/*
 * Holds the name text view and the selection image view of one circle list row. render stores the
 * CircleItemBean and writes its name. The image view is exposed for callers.
 */
package com.obvora.small.android.view.adapter.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.obvora.small.android.R;
import com.obvora.small.android.model.beans.login.CircleItemBean;

/**
 * 选择圈子列表ItemViewHolder
 */
public class ChoseLastListItemViewHolder extends BaseViewHolder {

   public TextView tv;
   public ImageView imageView;
   /**
    * Null until render runs; after that, the bean this row last displayed.
    */
   public CircleItemBean circleItemBean;

   public ChoseLastListItemViewHolder(View itemView) {
      super(itemView);
      tv = (TextView) itemView.findViewById(R.id.name_tv);
      imageView = (ImageView) itemView.findViewById(R.id.chose_img);
   }
   public void render(CircleItemBean circleItemBean){
      this.circleItemBean = circleItemBean;
      tv.setText(circleItemBean.name);
   }


}
