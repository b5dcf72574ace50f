/*
 * Represents one city in a province-city-district tree. It holds its own name and codes plus the
 * District list below it, and shows area_name as its text in the wheel picker through
 * IWheelEntity.
 */
package com.obvora.small.android.data.bean.business;

import com.lib.entity.BaseBean;
import com.zyyoona7.wheel.IWheelEntity;

import java.util.List;

/**
 * ClassName : 城市
 */
public class CityBean extends BaseBean implements IWheelEntity {

    private String parent_code;
    private String area_name;
    private String city_code;
    /**
     * Null until setList runs; getList returns this stored list itself, so a caller that changes
     * it changes this city's districts.
     */
    private List<District> list;

    public void setList(List<District> list) {
        this.list = list;
    }

    public List<District> getList() {
        return list;
    }

    public String getParent_code() {
        return parent_code;
    }

    public void setParent_code(String parent_code) {
        this.parent_code = parent_code;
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
        return area_name;
    }
}
