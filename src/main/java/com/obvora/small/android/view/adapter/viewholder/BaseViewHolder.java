/*
 * Base for list-row holders; it keeps the row's inflated root view in a final field set at
 * construction.
 */
package com.obvora.small.android.view.adapter.viewholder;

import android.view.View;

/**
 * ViewHolder基类
 *
 */
public class BaseViewHolder {
   public final View rootView;

   public BaseViewHolder(View convertView) {
      this.rootView = convertView;
   }
}
