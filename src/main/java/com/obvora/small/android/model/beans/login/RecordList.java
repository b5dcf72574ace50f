/*
 * Wraps the linked bank list, a count plus records, in a StateInfo response.
 */
package com.obvora.small.android.model.beans.login;

import com.obvora.small.android.model.beans.StateInfo;

public class RecordList extends StateInfo {
// 银行关联列表
    public BankLinkListItem value;
}
