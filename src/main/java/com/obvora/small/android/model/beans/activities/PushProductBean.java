/*
 * Holds a product's logo, name, address and type as strings.
 */
package com.obvora.small.android.model.beans.activities;

public class PushProductBean {

    public String productsLogo;
    public String productsName;
    public String productsAddress;
    public String productsType;

}
