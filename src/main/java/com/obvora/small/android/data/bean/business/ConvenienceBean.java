/*
 * Describes one facility option (id, image and name) and keeps its selection twice: is_check as an
 * int code and checked as a boolean.
 */
package com.obvora.small.android.data.bean.business;

import com.lib.entity.BaseBean;

/**
 * ClassName : 便利设施
 */
public class ConvenienceBean extends BaseBean {

    private int id;
    private String facilities_img;
    private String facilities_name;
    private int is_check;//1勾选，0取消勾选
    /**
     * Independent of is_check: neither setter updates the other, so code that changes one must set
     * the other itself if both are read.
     */
    private boolean checked;

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public void setFacilities_img(String facilities_img) {
        this.facilities_img = facilities_img;
    }

    public void setFacilities_name(String facilities_name) {
        this.facilities_name = facilities_name;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setIs_check(int is_check) {
        this.is_check = is_check;
    }

    public int getId() {
        return id;
    }

    public int getIs_check() {
        return is_check;
    }

    public String getFacilities_img() {
        return facilities_img;
    }

    public String getFacilities_name() {
        return facilities_name;
    }

    public boolean isChecked() {
        return checked;
    }
}
