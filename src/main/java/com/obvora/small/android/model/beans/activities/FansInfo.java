/*
 * Adds a FansItemBean value to the inherited StateInfo status fields.
 */
package com.obvora.small.android.model.beans.activities;

import com.obvora.small.android.model.beans.StateInfo;

public class FansInfo extends StateInfo {


    public FansItemBean value;
}
