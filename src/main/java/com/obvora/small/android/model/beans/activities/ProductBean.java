/*
 * A Serializable holder for one product's logo, address, type, name, id, description, integral
 * scale and isEleBusi flag, all as strings.
 */
package com.obvora.small.android.model.beans.activities;

import java.io.Serializable;

public class ProductBean implements Serializable {
    public String products_logo;
    public String products_address;
    public String products_type;
    public String products_name;
    public String id;
    public String productDesct;
    public String integralScale;
    public String isEleBusi;
}
