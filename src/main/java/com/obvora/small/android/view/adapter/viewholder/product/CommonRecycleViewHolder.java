/*
 * Binds one logo item in a list (its name, its image and a chosen flag) and forwards clicks on the
 * item's frame to a listener together with the holder's position. Binding also writes the chosen
 * item's URL into the shared ConstantsUtil.chosedTypeProduct field.
 */
package com.obvora.small.android.view.adapter.viewholder.product;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.obvora.small.android.R;
import com.obvora.small.android.controller.activity.BaseApplication;
import com.obvora.small.android.library.util.ConstantsUtil;
import com.obvora.small.android.library.widget.ImageLoader;
import com.obvora.small.android.model.beans.product.LogoListItemBean;
import com.obvora.small.android.util.crammer.StringUtil;
import com.obvora.small.android.view.interfaces.RecycleViewItemClickListener;

public class CommonRecycleViewHolder extends RecycleBaseHolder<LogoListItemBean> implements View.OnClickListener {

    private Context context = BaseApplication.getContext();
    public RecycleViewItemClickListener mRecycleViewItemClickListener;

    private TextView productIconName;
    private ImageView productIconImg;
    private ImageView choseFlagImg;
    private FrameLayout productLayout;
    private LogoListItemBean mLogoListItemBean;

    public CommonRecycleViewHolder(View itemView, Context parentActivity,
                                   RecycleViewItemClickListener listener) {
        super(itemView);
        // The constructor argument replaces the application context set by the field initializer.
        this.context = parentActivity;
        this.mRecycleViewItemClickListener = listener;

        productIconName = (TextView) itemView.findViewById(R.id.product_icon_name);
        productIconImg = (ImageView) itemView.findViewById(R.id.product_icon_img);
        choseFlagImg = (ImageView) itemView.findViewById(R.id.chose_flag_img);
        productLayout = (FrameLayout) itemView.findViewById(R.id.product_layout);
        // Only the FrameLayout takes clicks, so the listener hears taps inside that frame and not
        // on the rest of the row.
        productLayout.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (mRecycleViewItemClickListener != null) {
            // Passes the holder's position in its adapter, not the view's id or the bean, so the
            // receiver must look the item up itself.
            mRecycleViewItemClickListener.onItemClick(v, getPosition());
        }
    }

    @Override
    public void refreshData(LogoListItemBean data, int position) {
        super.refreshData(data, position);
        mLogoListItemBean = data;
        
        productIconName.setText(data.material_name);
        // An empty or missing URL skips loading, so the ImageView keeps whatever it showed before.
        if (!StringUtil.isEmpty(data.material_url)) {
            ImageLoader.loadImage(data.material_url, productIconImg);
        }
        // A selectTag of 1 marks the chosen item and any other value clears the flag. Binding a
        // chosen item also overwrites the global chosen URL, so the last chosen item bound wins.
        if (data.selectTag == 1) {
            choseFlagImg.setActivated(true);
            ConstantsUtil.chosedTypeProduct = mLogoListItemBean.material_url;
        } else {
            choseFlagImg.setActivated(false);
        }

    }
}
