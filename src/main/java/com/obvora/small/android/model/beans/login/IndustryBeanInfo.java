/*
 * Wraps the industry list, each item naming its parent id, in a StateInfo response.
 */
package com.obvora.small.android.model.beans.login;

import com.obvora.small.android.model.beans.StateInfo;

import java.util.List;

public class IndustryBeanInfo extends StateInfo {

    public List<IndustryBeanItem> value; // 行业列表实体类
}
