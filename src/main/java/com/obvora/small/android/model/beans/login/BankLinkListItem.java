/*
 * Pairs a total record count with a list of linked bank records.
 */
package com.obvora.small.android.model.beans.login;

import java.util.List;

public class BankLinkListItem {
    public int count; //总条数
    public List<BankLinkItem> recordList; 
}
