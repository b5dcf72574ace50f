package com.obvora.small.android.data.bean;

import com.lib.http.bean.BaseReq;

/**
 * Saves the shop's rebate value, read back by CoinScaleReq (v1/shop/view-fanli) as coin_scale.
 */
public class RebeatSetReq extends BaseReq {

    private String coin_scale;

    public RebeatSetReq(String coin_scale) {
        this.coin_scale = coin_scale;
    }

    @Override
    public String getUrlPath() {
        return "v1/shop/save-fanli";
    }
}
