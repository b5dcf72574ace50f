/*
 * Gives the pay password state, true only when is_set equals 1.
 */
package com.obvora.small.android.data.bean;

import com.lib.entity.BaseBean;

public class PayPasswordResp extends BaseBean {
    private int is_set;

    public boolean isSet() {
        return is_set == 1;
    }
}
