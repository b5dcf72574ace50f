/*
 * Adds a list of PayProductBean entries as value to the inherited status fields.
 */
package com.obvora.small.android.model.beans.activities;

import com.obvora.small.android.model.beans.StateInfo;

import java.util.List;

public class PayProductInfo extends StateInfo {

    public List<PayProductBean> value;
}
