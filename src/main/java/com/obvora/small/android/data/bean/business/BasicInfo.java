/*
 * Holds the editable store profile and serves as a request, with getUrlPath returning the save
 * path kept in url. Besides the ids, it keeps matching *_text display names, intro content and
 * picture, a category and lng_name. getInstanse and getInstanseReq build a fresh request carrying
 * only the constructor fields. clone copies the object through super.clone, and equals compares
 * toString results.
 */
package com.obvora.small.android.data.bean.business;

import com.lib.http.bean.BaseReq;

/**
 * ClassName : 商家信息
 */
public class BasicInfo extends BaseReq implements Cloneable{

    /**
     * Instance field with no setter; getUrlPath returns it, so every instance reports the same
     * path.
     */
    String url = "v1/shop/save";

    private String address;//地址
    private String logo;
    private String business_id;//营业时间
    private String customer_service;//客服电话
    private String email;//电子邮箱
    private String fullname;//门店名称
    private String facilities;//设施id
    private String city_code;//所在城市id
    /**
     * lng is one string; nothing here splits it into parts, and lng_name is kept as a separate
     * field.
     */
    private String lng;//经纬度
    private String service_id;//客服微信
    private String scale_coin;//抽佣比例（%为单位）
    private String short_name;//门店名称
    private String time;//营业时间名称

    /**
     * Separate from scale_coin: the twelve-argument constructor and getInstanse set only
     * scale_coin, and only the thirteen-argument form also fills this field.
     */
    private String coin_scale;

    private String facilities_text;//设施名称
    private String city_code_text;//所在城市名称
    private String business_id_text;//营业时间名称

    private String category_id;
    private String category_id_text;

    private String desc_content;//简介内容
    private String desc_pic;//简介图片

    private String lng_name;

    /**
     * Leaves every field null until its setter runs.
     */
    public BasicInfo() {
    }


    /**
     * @param city_code      所在城市id
     * @param customer_service      客服电话
     * @param address      地址
     * @param scale_coin      抽佣比例（%为单位）
     */
    public BasicInfo(String logo, String short_name, String facilities, String city_code, String business_id,
                    String address, String lng, String email, String customer_service, String service_id, String scale_coin, String time) {
        // Copies twelve values in parameter order; since all are Strings, swapping two arguments
        // still compiles. fullname, coin_scale, category, the *_text names, intro fields and
        // lng_name stay null.
        this.logo = logo;
        this.short_name = short_name;
        this.facilities = facilities;
        this.city_code = city_code;
        this.business_id = business_id;
        this.address = address;
        this.lng = lng;
        this.email = email;
        this.customer_service = customer_service;
        this.service_id = service_id;
        this.scale_coin = scale_coin;
        this.time = time;
    }


    public BasicInfo(String logo, String short_name, String facilities, String city_code, String business_id,
                    String address, String lng, String email, String customer_service, String service_id, String scale_coin, String time,String coin_scale) {
        this.logo = logo;
        this.short_name = short_name;
        this.facilities = facilities;
        this.city_code = city_code;
        this.business_id = business_id;
        this.address = address;
        this.lng = lng;
        this.email = email;
        this.customer_service = customer_service;
        this.service_id = service_id;
        this.scale_coin = scale_coin;
        this.time = time;

        // This is the only difference from the twelve-argument constructor: coin_scale is set as
        // well.
        this.coin_scale = coin_scale;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public void setCity_code(String city_code) {
        this.city_code = city_code;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setBusiness_id(String business_id) {
        this.business_id = business_id;
    }

    public void setCustomer_service(String customer_service) {
        this.customer_service = customer_service;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setFacilities(String facilities) {
        this.facilities = facilities;
    }

    public void setLng(String lng) {
        this.lng = lng;
    }

    public void setScale_coin(String scale_coin) {
        this.scale_coin = scale_coin;
    }

    public void setService_id(String service_id) {
        this.service_id = service_id;
    }

    public void setShort_name(String short_name) {
        this.short_name = short_name;
    }

    public String getTime() {
        return time;
    }

    public String getCity_code() {
        return city_code;
    }

    public String getLogo() {
        return logo;
    }

    public String getAddress() {
        return address;
    }

    public String getBusiness_id() {
        return business_id;
    }

    public String getCustomer_service() {
        return customer_service;
    }

    public String getEmail() {
        return email;
    }

    public String getFacilities() {
        return facilities;
    }

    public String getLng() {
        return lng;
    }

    public String getScale_coin() {
        return scale_coin;
    }

    public String getService_id() {
        return service_id;
    }

    public String getShort_name() {
        return short_name;
    }

    @Override
    public String getUrlPath() {
        return url;
    }

    public void setCoin_scale(String coin_scale) {
        this.coin_scale = coin_scale;
    }

    public String getCoin_scale() {
        return coin_scale;
    }

    public void setFacilities_text(String facilities_text) {
        this.facilities_text = facilities_text;
    }

    public String getFacilities_text() {
        return facilities_text;
    }

    public void setCity_code_text(String city_code_text) {
        this.city_code_text = city_code_text;
    }

    public String getBusiness_id_text() {
        return business_id_text;
    }

    public String getCity_code_text() {
        return city_code_text;
    }

    public void setBusiness_id_text(String business_id_text) {
        this.business_id_text = business_id_text;
    }

    public BasicInfo getInstanse(){
        // Builds a new object through the twelve-argument constructor, so the result drops
        // coin_scale, fullname, category, desc_content, desc_pic, lng_name and all *_text names.
        // Example: copying an object with fullname set and coin_scale "10" gives a result where
        // both are null.
        return new BasicInfo(logo,short_name,facilities,city_code,business_id,address,lng,email,customer_service,service_id,scale_coin,time);
    }

    public BasicInfo getInstanseReq(){
        // Same as getInstanse but passes coin_scale as the thirteenth argument, so only that one
        // extra field survives; fullname, category, intro, lng_name and the *_text names are still
        // null.
        return new BasicInfo(logo,short_name,facilities,city_code,business_id,address,lng,email,customer_service,service_id,scale_coin,time,coin_scale);
    }

    public String getDesc_content() {
        return desc_content;
    }

    public String getDesc_pic() {
        return desc_pic;
    }

    public void setDesc_content(String desc_content) {
        this.desc_content = desc_content;
    }

    public void setDesc_pic(String desc_pic) {
        this.desc_pic = desc_pic;
    }

    public String getLng_name() {
        return lng_name;
    }

    public void setLng_name(String lng_name) {
        this.lng_name = lng_name;
    }


    public String getFullname() {
        return fullname;
    }

    public void setFullname(String fullname) {
        this.fullname = fullname;
    }

    public String getCategory_id() {
        return category_id;
    }

    public void setCategory_id(String category_id) {
        this.category_id = category_id;
    }

    public String getCategory_id_text() {
        return category_id_text;
    }

    public void setCategory_id_text(String category_id_text) {
        this.category_id_text = category_id_text;
    }

    @Override
    public BasicInfo clone() {
        // Starts at null so that, if super.clone throws CloneNotSupportedException, the stack
        // trace is printed and null is returned instead of an exception.
        BasicInfo basicInfo = null;
        try {
            // Hands the copy to super.clone rather than a constructor call, so, unlike
            // getInstanse, no field list here limits what is carried over.
            basicInfo = (BasicInfo) super.clone();
        } catch (CloneNotSupportedException e) {
            e.printStackTrace();
        }
        return basicInfo;
    }

    @Override
    public boolean equals(Object obj) {
        // Null and any object that is not a BasicInfo return false. Otherwise the two objects are
        // equal exactly when their toString outputs match. This class defines no toString of its
        // own, so the result depends on the inherited one.
        if (obj == null) {
            return false;
        } else if (obj instanceof BasicInfo) {
            return this.toString().equals(obj.toString());
        } else {
            return false;
        }
    }
}
