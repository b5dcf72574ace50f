/*
 * Holds the list of bank items under the field name bankInfo.
 */
package com.obvora.small.android.model.beans.login;

import java.util.List;

public class BankListItem {
    public List<BankItem> bankInfo;
}
