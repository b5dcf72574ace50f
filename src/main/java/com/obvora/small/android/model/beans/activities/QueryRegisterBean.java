/*
 * Holds a merchant registration record as public string fields, covering store, bank account,
 * license, contact, location, audit and ratio data. It implements Serializable and Cloneable, and
 * overrides clone to make a field-by-field copy.
 */
package com.obvora.small.android.model.beans.activities;

import java.io.Serializable;

public class QueryRegisterBean implements Serializable, Cloneable {

    public String store_email;
    public String account_num;
    public String pid;
    public String business_license_num;
    public String bank_line_name;
    public String bank_code;
    public String agent_relation;
    public String pic_path;
    public String store_introduction;
    public String business_license_areaid;
    public String store_logo;
    /**
     * Latitude and longitude are strings, and nothing here parses them or checks their range.
     */
    public String latitude;
    public String store_phone;
    public String facilities_content;
    public String account_name;
    public String detail_address;
    public String account_prop;
    public String account_type;
    public String person_in_charge_phone;
    public String business_city_name;
    public String idcard_front_pic;
    public String business_ind_name;
    public String avail_money;
    public String business_district_code;
    public String person_in_charge_name;
    public String industry;
    public String merchant_introduction_pictures;
    public String business_hours;
    public String discount_mode;
    public String belong_id;
    public String is_ele_busi;
    public String longitude;
    public String business_district;
    public String merchant_introduction;
    public String business_license_name;
    public String official_website;
    public String name;
    //    1:法人代表；2:经办人
    public String contract_idcard;
    public String audit_conclusion;
    public String audit;

    public String wechat_official_address;
    public String ratio;
    public String contract_name;
    public String integral_ratio;
    public String bank_name;
    public String lkl_no;
    public String counterId;

    /**
     * Calls Object.clone for a shallow copy; because every field is an immutable String, assigning
     * fields on the copy never affects the source.
     */
    @Override
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
            // not cloneable: null is returned
        }
        // Null only if super.clone threw, which cannot happen while this class implements
        // Cloneable.
        return o;
    }

}
