/*
 * Adds one string value to the status fields inherited from StateInfo.
 */
package com.obvora.small.android.model.beans;

/**
 * @Description: 通用返回bean
 */
public class ResultBeanInfo extends StateInfo {

    public String value;

}
