/*
 * Holds one range string, readable through the public field or through the getter and setter.
 */
package com.obvora.small.android.controller.activity.redpacket.adapter;

public class Selectbean {
    public String range;

    public String getRange() {
        return range;
    }

    public void setRange(String range) {
        this.range = range;
    }
}
