/*
 * Base for bill-list holders. render keeps the bound item as an untyped Object, which subclasses
 * cast to their own bean type.
 */
package com.obvora.small.android.view.adapter.viewholder;

import android.view.View;

public class BillBaseViewHolder extends BaseViewHolder {

    public Object data;

    public BillBaseViewHolder(View convertView) {
        super(convertView);
    }

    public void render(final Object data) {
        this.data = data;
    }


    /**
     * setVisibility is called only when the value actually changes, so redundant calls are
     * skipped.
     */
    public void show(View v, int visibility) {

        if (v.getVisibility() != visibility) {
            v.setVisibility(visibility);
        }

    }


}
