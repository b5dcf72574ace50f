/*
 * Wraps one BankListItem, which holds the bank list, in a StateInfo response.
 */
package com.obvora.small.android.model.beans.login;

import com.obvora.small.android.model.beans.StateInfo;

public class BankInfo extends StateInfo {

    public BankListItem value;
}
