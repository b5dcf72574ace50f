/*
 * One logo category: a name, an id and its entries in recordList.
 */
package com.obvora.small.android.model.beans.product;

import java.util.List;

public class LogoTypeItem {
    public String name;
    public String id;
    public List<LogoListItemBean> recordList;
}
