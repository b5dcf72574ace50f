/*
 * Holds one bank's code, name and serial number as plain strings.
 */
package com.obvora.small.android.model.beans.login;

public class BankItem {
    public String bank_code; //银行编号
    public String bank_name; //银行名称
    public String serial_number; //银行行别码
}
