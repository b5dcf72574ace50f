/*
 * Plain holder for one rule's title and its two amounts. The amounts are kept as strings, so any
 * comparison or arithmetic is left to the caller.
 */
package com.obvora.small.android.model;

/**
 * 满减规则：满 full 减 subtract
 */
public class FullBean {
    private String title;
    private String full;
    private String subtract;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getFull() {
        return full;
    }

    public void setFull(String full) {
        this.full = full;
    }

    public String getSubtract() {
        return subtract;
    }

    public void setSubtract(String subtract) {
        this.subtract = subtract;
    }
}
