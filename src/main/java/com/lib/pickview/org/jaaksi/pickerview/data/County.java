/*
 * A county row, the deepest level of the area picker. Its name is shown and its code is the value.
 * getSubs returns null, so any column after this one shows a single blank row.
 */
package com.lib.pickview.org.jaaksi.pickerview.data;

import com.lib.pickview.org.jaaksi.pickerview.dataset.OptionDataSet;

import java.util.List;

/**
 * 区/县
 */
public class County implements OptionDataSet {
    public String name;
    public String code;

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
        return null;
    }

    @Override
    public String toString() {
        return name + "(" + code + ")";
    }
}
