/*
 * Represents the top level of the area tree: a province name and code plus its CityBean children,
 * each of which holds its own District list.
 */
package com.obvora.small.android.data.bean.business;

import com.lib.entity.BaseBean;
import com.zyyoona7.wheel.IWheelEntity;

import java.util.List;

/**
 * ClassName : 省
 */
public class ProvinceBean extends BaseBean implements IWheelEntity {

    private String area_name;
    private String city_code;
    private List<CityBean> list;

    public void setList(List<CityBean> list) {
        this.list = list;
    }

    public void setCity_code(String city_code) {
        this.city_code = city_code;
    }

    public void setArea_name(String area_name) {
        this.area_name = area_name;
    }

    public String getCity_code() {
        return city_code;
    }

    public String getArea_name() {
        return area_name;
    }

    public List<CityBean> getList() {
        return list;
    }

    @Override
    public String getWheelText() {
        // Wheel text is the province's area_name; its cities come from getList, which is null
        // until setList runs.
        return area_name;
    }
}
