package com.obvora.small.android.model.beans.login;

/**
 * Coordinates are doubles here but Strings in RegisterBean; parse when copying across.
 */
public class AreaBeanItem {
    public long id;  // 地区id
    public String araename; // 地区名称
    public double lat; // 地区纬度
    public double lng; // 地区经度
}
