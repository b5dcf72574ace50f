package com.obvora.small.android.data.bean;

import com.obvora.small.android.data.bean.branchstore.Shop;
import com.lib.entity.BaseBean;

/**
 * Reply of v1/app/center: the shop shown in the business-center header.
 */
public class CenterBean extends BaseBean {

    private Shop shop;

    public Shop getShop() {
        return shop;
    }
}
