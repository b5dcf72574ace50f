/*
 * Carries a single category name as a BaseBean.
 */
package com.obvora.small.android.model.beans.product;

public class TypeTextBean implements BaseBean {

    public String typeName;
}
