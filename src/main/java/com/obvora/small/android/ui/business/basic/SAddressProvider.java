/*
 * Feeds a three-level province, city and county selector from one in-memory list of ProvinceBean.
 * Each provide method maps the matching beans to the selector's model objects, using city_code as
 * id and area_name as name, and sends the whole list to the callback before returning. Cities are
 * found by province code, and counties by city code within that province. The street level sends
 * nothing to its receiver.
 */
package com.obvora.small.android.ui.business.basic;

import chihane.jdaddressselector.AddressProvider;
import chihane.jdaddressselector.model.City;
import chihane.jdaddressselector.model.County;
import chihane.jdaddressselector.model.Province;
import chihane.jdaddressselector.model.Street;

import com.obvora.small.android.data.bean.business.CityBean;
import com.obvora.small.android.data.bean.business.District;
import com.obvora.small.android.data.bean.business.ProvinceBean;

import java.util.ArrayList;
import java.util.List;

public class SAddressProvider implements AddressProvider {

    /**
     * Every lookup iterates this list without a null check.
     */
    private List<ProvinceBean> provinceBeans;

    public SAddressProvider(List<ProvinceBean> provinceBeans) {

        this.provinceBeans = provinceBeans;
    }

    @Override
    public void provideProvinces(final AddressReceiver<Province> callback) {
        List<Province> provinces = new ArrayList<>();
        for (ProvinceBean province : provinceBeans) {
            Province p = new Province();
            p.id = province.getCity_code();
            p.name = province.getArea_name();
            provinces.add(p);
        }
        callback.send(provinces);
    }

    @Override
    public void provideCitiesWith(String provinceId, final AddressReceiver<City> callback) {
        List<City> cities = new ArrayList<>();
        for (CityBean cityBean : getCityByPid(provinceId)) {
            City city = new City();
            // The province id comes from the argument, not from the CityBean.
            city.province_id = provinceId;
            city.id = cityBean.getCity_code();
            city.name = cityBean.getArea_name();
            cities.add(city);
        }
        callback.send(cities);
    }

    @Override
    public void provideCountiesWith(String provinceId, String cityId, AddressReceiver<County> callback) {
        // When no province or city matches, the lookup returns its own new empty list, so the
        // callback gets an empty list.
        List<District> districts = getContiesByCid(provinceId, cityId);
        List<County> counties = new ArrayList<>();
        for (District district : districts) {
            County county = new County();
            // Unlike cities, a county takes its parent id from the District bean's parent code.
            county.city_id = district.getParent_code();
            county.id = district.getCity_code();
            county.name = district.getArea_name();
            counties.add(county);
        }
        callback.send(counties);
    }

    @Override
    public void provideStreetsWith(String s, AddressReceiver<Street> addressReceiver) {

    }

    private List<CityBean> getCityByPid(String pid) {
        List<CityBean> tempCity = new ArrayList<>();
        for (ProvinceBean provinceBean : provinceBeans
                ) {
            // equals is called on the bean's code, so a bean with a null code throws; the first
            // matching province wins.
            if (provinceBean.getCity_code().equals(pid)) {
                tempCity = provinceBean.getList();
                break;
            }
        }
        return tempCity;
    }

    private List<District> getContiesByCid(String pid, String cid) {
        List<CityBean> tempCity = new ArrayList<>();
        for (ProvinceBean provinceBean : provinceBeans
                ) {
            if (provinceBean.getCity_code().equals(pid)) {
                tempCity = provinceBean.getList();
                break;
            }
        }

        List<District> tempDistrict = new ArrayList<>();
        for (CityBean cityBean : tempCity
                ) {
            // A city must match both the requested code and the province as its parent code. The
            // loop does not stop at a match, so if several cities match, the last one's districts
            // are returned.
            if (cid.equals(cityBean.getCity_code()) && pid.equals(cityBean.getParent_code())) {
                tempDistrict = cityBean.getList();
            }
        }


        return tempDistrict;
    }
}
