/*
 * Adds a MerchantHomeItem value to the inherited StateInfo status fields.
 */
package com.obvora.small.android.model.beans.activities;

import com.obvora.small.android.model.beans.StateInfo;

public class MerchantHomeInfo extends StateInfo {


    public MerchantHomeItem value;
}
