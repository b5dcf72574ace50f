/*
 * A Serializable holder for a product id and its base product name.
 */
package com.obvora.small.android.model.beans.activities;

import java.io.Serializable;

public class PayProductBean implements Serializable {
    public String id;
    public String base_products_name;
}
