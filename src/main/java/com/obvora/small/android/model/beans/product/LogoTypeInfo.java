/*
 * Extends StateInfo with a list of logo categories in value.
 */
package com.obvora.small.android.model.beans.product;

import com.obvora.small.android.model.beans.StateInfo;

import java.util.List;

public class LogoTypeInfo extends StateInfo {
    public List<LogoTypeItem> value;
}
