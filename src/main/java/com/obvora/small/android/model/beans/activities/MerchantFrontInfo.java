/*
 * Adds a MerchantFrontBean value to the inherited StateInfo status fields.
 */
package com.obvora.small.android.model.beans.activities;

import com.obvora.small.android.model.beans.StateInfo;

public class MerchantFrontInfo extends StateInfo {


    public MerchantFrontBean value;
}
