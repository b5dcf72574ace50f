/*
 * Looks up name_tv once, in the constructor. render shows an item's araename and keeps that
 * AreaBeanItem in a public field.
 */
package com.obvora.small.android.view.adapter.viewholder;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.obvora.small.android.R;
import com.obvora.small.android.model.beans.login.AreaBeanItem;

/**
 * 省、市列表 ItemViewHolder
 */
public class ChoseAreaListItemViewHolder extends BaseViewHolder {

   public Context context;
   public TextView tv;
   public AreaBeanItem areaBeanItem;

   public ChoseAreaListItemViewHolder(View itemView, Context context) {
      super(itemView);
      this.context = context;
      tv = (TextView) itemView.findViewById(R.id.name_tv);
   }

   public void render(AreaBeanItem areaBeanItem) {
      // The field is set before the text, so a null item still replaces the stored one before
      // throwing on the next line.
      this.areaBeanItem = areaBeanItem;
      tv.setText(areaBeanItem.araename);
   }
}
