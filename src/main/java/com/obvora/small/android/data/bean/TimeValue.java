/*
 * Wheel picker entry whose display text is the stored string value.
 */
package com.obvora.small.android.data.bean;

import com.lib.entity.BaseBean;
import com.zyyoona7.wheel.IWheelEntity;

import java.text.DecimalFormat;

public class TimeValue extends BaseBean implements IWheelEntity {
    private String value;

    /**
     * Pads the number to at least two digits: 5 becomes "05", 12 stays "12", 123 becomes "123",
     * and -5 becomes "-05".
     */
    public void setValue(int value) {
        this.value = new DecimalFormat("00").format(value);
    }

    /**
     * Stores the string as given, with no padding.
     */
    public void setValueT(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }

    @Override
    public String getWheelText() {
        return value;
    }
}
