/*
 * Binds a product-type row: the constructor looks up the name TextView once, and each refreshData
 * call keeps the bean and shows its typeName.
 */
package com.obvora.small.android.view.adapter.viewholder.product;

import android.view.View;
import android.widget.TextView;

import com.obvora.small.android.R;
import com.obvora.small.android.model.beans.product.TypeTextBean;

public class CommonItemViewHolder extends RecycleBaseHolder<TypeTextBean> {
    public TextView typeNameTV;
    public TypeTextBean typeTextBean;

    public CommonItemViewHolder(View itemView) {
        super(itemView);
        typeNameTV = (TextView) itemView.findViewById(R.id.product_type_name);
    }

    @Override
    public void refreshData(TypeTextBean data, int position) {
        super.refreshData(data, position);
        typeTextBean = data;
        // Reads from the stored field, which now equals data, so a null bean fails here.
        typeNameTV.setText(typeTextBean.typeName);
    }
    
}
