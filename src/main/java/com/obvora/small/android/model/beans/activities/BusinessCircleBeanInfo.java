/*
 * Adds a list of CircleItemBean entries as value to the inherited status fields; the list stays
 * null until assigned.
 */
package com.obvora.small.android.model.beans.activities;

import com.obvora.small.android.model.beans.StateInfo;
import com.obvora.small.android.model.beans.login.CircleItemBean;

import java.util.List;

/**
 * @Description: 圈子
 */
public class BusinessCircleBeanInfo extends StateInfo {


    public List<CircleItemBean> value;
}
