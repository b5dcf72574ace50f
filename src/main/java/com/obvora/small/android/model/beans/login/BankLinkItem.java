/*
 * Holds one linked bank entry: an int id, a bank name and key.
 */
package com.obvora.small.android.model.beans.login;

public class BankLinkItem {
    public int id; //id
    public String bank_name; //银行名称
    public String bank_key; //银行行别码
}
