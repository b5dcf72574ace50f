package com.obvora.small.android.data.bean.business;

import com.lib.entity.BaseBean;
import com.zyyoona7.wheel.IWheelEntity;

/**
 * One business area of a city (v1/store-info/business-list); the wheel shows its name.
 */
public class BusinessArea extends BaseBean implements IWheelEntity {

    private String id;
    private String name;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    @Override
    public String getWheelText() {
        return name;
    }
}
