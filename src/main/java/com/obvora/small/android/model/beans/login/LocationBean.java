/*
 * Groups city names under named entries; LocationItemBean is non-static, so it needs an enclosing
 * LocationBean.
 */
package com.obvora.small.android.model.beans.login;

import java.util.List;

public class LocationBean {
    public List<LocationItemBean> data;

    public class LocationItemBean {
        public String name;
        public List<String> cities;
    }
}
