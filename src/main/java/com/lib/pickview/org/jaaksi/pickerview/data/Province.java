/*
 * The top level of the area picker. Its name is shown and its code is the value. getSubs hands the
 * city list to the second column. toString renders as name(code).
 */
package com.lib.pickview.org.jaaksi.pickerview.data;

import com.lib.pickview.org.jaaksi.pickerview.dataset.OptionDataSet;

import java.util.List;

/**
 * 省, with its cities under "city"
 */
public class Province implements OptionDataSet {
    public String name;
    public String code;
    public List<City> city;

    @Override
    public CharSequence getCharSequence() {
        return name;
    }

    @Override
    public String getValue() {
        return code;
    }

    @Override
    public List<? extends OptionDataSet> getSubs() {
        return city;
    }

    @Override
    public String toString() {
        return name + "(" + code + ")";
    }
}
