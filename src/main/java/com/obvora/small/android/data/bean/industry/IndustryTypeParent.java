/*
 * Represents an industry category node for a wheel picker. It holds a parent code and name, a
 * child code and name, and a nested list of child nodes of the same type. The wheel text uses
 * son_name when it is non-empty, and falls back to name otherwise.
 */
package com.obvora.small.android.data.bean.industry;

import android.text.TextUtils;

import com.lib.entity.BaseBean;
import com.zyyoona7.wheel.IWheelEntity;

import java.util.List;

public class IndustryTypeParent extends BaseBean implements IWheelEntity {
    private String cate_code;//主行业编码,
    private String name;//行业名称，获取父行业数据
    private String son_name;//行业名称，根据父行业编码获取子行业数据
    private String son_code;//子行业编码,
    private List<IndustryTypeParent> son;

    public String getCate_code() {
        return cate_code;
    }

    public void setCate_code(String cate_code) {
        this.cate_code = cate_code;
    }

    /**
     * Returns son_name, not name. setName copies a non-empty name into son_name, so after
     * setName("X") this returns "X". A null or "" argument leaves the previous son_name unchanged.
     */
    public String getName() {
        return son_name;
    }

    public void setName(String name) {
        this.name = name;
        if (!TextUtils.isEmpty(name)) {
            son_name = name;
        }
    }

    public List<IndustryTypeParent> getSon() {
        return son;
    }

    public void setSon(List<IndustryTypeParent> son) {
        this.son = son;
    }

    public String getSon_code() {
        return son_code;
    }

    public void setSon_code(String son_code) {
        this.son_code = son_code;
    }

    public String getSon_name() {
        return son_name;
    }

    public void setSon_name(String son_name) {
        this.son_name = son_name;
    }

    @Override
    public String getWheelText() {
        return TextUtils.isEmpty(son_name) ? name : son_name;
    }
}
