/*
 * Wraps the list of ProductBean entries, which stays null until assigned.
 */
package com.obvora.small.android.model.beans.activities;

import java.util.List;

public class ProductListBean {

    public List<ProductBean> merchantProductsPayList;
}
