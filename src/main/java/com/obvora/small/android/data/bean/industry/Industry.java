package com.obvora.small.android.data.bean.industry;

import com.lib.entity.BaseBean;
import com.zyyoona7.wheel.IWheelEntity;

import java.util.List;

/**
 * An industry of v1/industry/list with its sub-industries; the wheel shows its name.
 */
public class Industry extends BaseBean implements IWheelEntity {

    private String name;
    private List<Industry> children;

    public String getName() {
        return name;
    }

    public List<Industry> getChildren() {
        return children;
    }

    @Override
    public String getWheelText() {
        return name;
    }
}
