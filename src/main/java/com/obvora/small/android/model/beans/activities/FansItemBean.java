/*
 * Pairs a fan count string with the list of individual fan entries.
 */
package com.obvora.small.android.model.beans.activities;

import java.util.List;

public class FansItemBean {


    public String fansNum;
    public List<FansListItemBean> fansList;
}
