/*
 * Carries one app version record in value alongside the StateInfo status fields.
 */
package com.obvora.small.android.model.beans.login;

import com.obvora.small.android.model.beans.StateInfo;

public class AppDataInfo extends StateInfo {
    public AppDataBean value;
}
