/*
 * Shows a single video entry in a RecyclerView. The item count is fixed at one, and that one
 * holder is built from the photo item layout and given the stored URL to render.
 */
package com.obvora.small.android.view.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.obvora.small.android.R;
import com.obvora.small.android.controller.activity.BaseActivity;
import com.obvora.small.android.view.adapter.viewholder.StorePhotoInfoViewHolder;

public class StoreVideoInfoViewAdapter extends RecyclerView.Adapter<StorePhotoInfoViewHolder> {
   
   private BaseActivity mContext;
   private String vedioUrl;

   public StoreVideoInfoViewAdapter(BaseActivity context, String imgUrlVedio) {
      vedioUrl = imgUrlVedio;
      mContext = context;
   }

   @Override
   public StorePhotoInfoViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      // The holder also receives the activity and the constant 3. What 3 selects is decided inside
      // StorePhotoInfoViewHolder.
      StorePhotoInfoViewHolder holder = new StorePhotoInfoViewHolder(LayoutInflater.from(mContext).inflate(R.layout.store_photo_item_layout, parent, false),mContext, 3);
      return holder;
   }

   @Override
   public void onBindViewHolder(StorePhotoInfoViewHolder holder, int position) {
      holder.render(vedioUrl);
   }

   @Override
   public int getItemCount() {
      // There is always exactly one row, whatever the URL holds.
      return 1;
   }
}
