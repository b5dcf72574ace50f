/*
 * Adds a QueryRegisterBean value to the inherited status fields and is marked Cloneable.
 */
package com.obvora.small.android.model.beans.activities;

import com.obvora.small.android.model.beans.StateInfo;

public class QueryRegisterInfo extends StateInfo  implements Cloneable {


    public QueryRegisterBean value;
}
