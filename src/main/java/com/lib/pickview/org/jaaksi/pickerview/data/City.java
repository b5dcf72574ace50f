/*
 * A city row in the area picker. Its name is the shown text and its code is the value. Its county
 * list supplies the next column's options as the picker walks getSubs level by level.
 */
package com.lib.pickview.org.jaaksi.pickerview.data;

import com.lib.pickview.org.jaaksi.pickerview.dataset.OptionDataSet;

import java.util.List;

/**
 * 市, with its counties under "area"
 */
public class City implements OptionDataSet {
    public String name;
    public String code;
    public List<County> area;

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
        return area;
    }

    @Override
    public String toString() {
        return name + "(" + code + ")";
    }
}
