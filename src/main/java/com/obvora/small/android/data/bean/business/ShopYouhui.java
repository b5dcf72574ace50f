package com.obvora.small.android.data.bean.business;

import com.lib.entity.BaseBean;

import java.util.List;

/**
 * The shop's promotion (v1/shop/view-youhui): promotion 1 is a discount, 2 full reductions, any
 * other value none; discount and the reduction rows are kept whichever is active.
 */
public class ShopYouhui extends BaseBean {

    private int promotion;
    private String discount;
    private List<FullReductionBean> full_reduction;

    public int getPromotion() {
        return promotion;
    }

    public void setPromotion(int promotion) {
        this.promotion = promotion;
    }

    public String getDiscount() {
        return discount;
    }

    public List<FullReductionBean> getFull_reduction() {
        return full_reduction;
    }

    /**
     * One row: "from key yuan, val yuan off".
     */
    public static class FullReductionBean extends BaseBean {
        private String key;
        private String val;

        public String getKey() {
            return key;
        }

        public void setKey(String key) {
            this.key = key;
        }

        public String getVal() {
            return val;
        }

        public void setVal(String val) {
            this.val = val;
        }
    }
}
