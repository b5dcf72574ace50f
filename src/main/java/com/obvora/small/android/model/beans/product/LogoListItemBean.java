/*
 * One logo material entry with public text fields, plus a client-side selection flag that starts
 * unselected and is not range-checked here.
 */
package com.obvora.small.android.model.beans.product;

public class LogoListItemBean {

    public String id;
    public String material_classify;
    public String material_name;
    public String material_serial_number;
    public String merchant_id;
    public String material_url;
    public String create_time;
    public String material_type;
    public String product_desct;
    public String products_type;

    public int selectTag = 0; //0,不选中；1，选中；
}
