/*
 * Represents the bottom level of the province-city-district tree: a named area with codes and no
 * child list, shown in the wheel picker by its area_name.
 */
package com.obvora.small.android.data.bean.business;

import com.lib.entity.BaseBean;
import com.zyyoona7.wheel.IWheelEntity;

/**
 * ClassName : 区/县
 */
public class District extends BaseBean implements IWheelEntity {

    private String parent_code;
    private String area_name;
    private String city_code;

    public void setParent_code(String parent_code) {
        this.parent_code = parent_code;
    }

    public String getParent_code() {
        return parent_code;
    }

    public void setArea_name(String area_name) {
        this.area_name = area_name;
    }

    public void setCity_code(String city_code) {
        this.city_code = city_code;
    }

    public String getArea_name() {
        return area_name;
    }

    public String getCity_code() {
        return city_code;
    }

    @Override
    public String getWheelText() {
        // Returns area_name directly, so a district with no name set gives null as its wheel text.
        return area_name;
    }
}
