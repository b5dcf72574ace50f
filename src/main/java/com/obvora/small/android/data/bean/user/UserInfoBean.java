package com.obvora.small.android.data.bean.user;

import com.google.gson.Gson;
import com.lib.entity.BaseBean;

/**
 * The logged-in user's info kept by UserInfoManager; toString gives the JSON it is stored as.
 */
public class UserInfoBean extends BaseBean {

    private String phone;

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    @Override
    public String toString() {
        return new Gson().toJson(this);
    }
}
