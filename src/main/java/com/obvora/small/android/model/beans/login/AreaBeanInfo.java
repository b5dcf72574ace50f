/*
 * Wraps the area list, each with id, name and coordinates, in StateInfo.
 */
package com.obvora.small.android.model.beans.login;

import com.obvora.small.android.model.beans.StateInfo;

import java.util.List;

public class AreaBeanInfo extends StateInfo {

    public List<AreaBeanItem> value; // 地区列表实体类
}
