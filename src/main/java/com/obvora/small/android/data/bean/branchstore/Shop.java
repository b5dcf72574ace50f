/*
 * Describes a shop: its identity, display fields, commission scale, pay-password flag and a string
 * review status. The VERIFY_STATUS constants give the status codes, and isVerifying groups three
 * of them into a single in-review check, so callers need not compare the codes themselves.
 */
package com.obvora.small.android.data.bean.branchstore;

import com.lib.entity.BaseBean;

public class Shop extends BaseBean {

    /**
     * Status codes are strings, not ints, so they must be compared with equals against
     * verify_status, as isVerifying does.
     */
    public static final String VERIFY_STATUS_NULL = "0";
    public static final String VERIFY_STATUS_ING = "1";
    public static final String VERIFY_STATUS_SUCCESS = "2";
    public static final String VERIFY_STATUS_FAIL = "3";
    public static final String VERIFY_STATUS_ING_4 = "4";
    public static final String VERIFY_STATUS_ING_5 = "5";


    /**
     * Nothing in this class compares these codes against new_user; that field is stored exactly as
     * given.
     */
    public static final String USER_TYPE_OLD = "0";//老用户
    public static final String USER_TYPE_NEW = "1";//新用户

    private String id;
    private String verify_status;
    private String name;
    private String industry_id;
    private String address;
    private String logo;
    private String cover;
    private String coin_scale;//抽佣比例
    private String new_user;//是否新用户
    private String create_at;

    private String merchant_coin_scale;
    /**
     * Held as an int, unlike the string fields around it, and defaults to 0 until set.
     */
    private int isset_paypwd;

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }


    public int getIsset_paypwd() {
        return isset_paypwd;
    }

    public void setIsset_paypwd(int isset_paypwd) {
        this.isset_paypwd = isset_paypwd;
    }


    public String getId() {
        return id;
    }

    public String getCover() {
        return cover;
    }

    public String getCreate_at() {
        return create_at;
    }

    public String getLogo() {
        return logo;
    }

    public String getName() {
        return name;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public void setCreate_at(String create_at) {
        this.create_at = create_at;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getMerchant_coin_scale() {
        return merchant_coin_scale;
    }

    public void setMerchant_coin_scale(String merchant_coin_scale) {
        this.merchant_coin_scale = merchant_coin_scale;
    }

    public void setVerify_status(String verify_status) {
        this.verify_status = verify_status;
    }

    public void setNew_user(String new_user) {
        this.new_user = new_user;
    }

    public void setCoin_scale(String coin_scale) {
        this.coin_scale = coin_scale;
    }

    public String getCoin_scale() {
        return coin_scale;
    }

    public String getNew_user() {
        return new_user;
    }

    public String getVerify_status() {
        return verify_status;
    }

    public String getIndustry_id() {
        return industry_id;
    }

    public void setIndustry_id(String industry_id) {
        this.industry_id = industry_id;
    }

    /**
     * Puts the constant first in each equals call, so a null verify_status yields false rather
     * than throwing. Example: "4" matches VERIFY_STATUS_ING_4 and returns true, while "2" or "3"
     * match none of the three and return false.
     */
    public boolean isVerifying() {//审核中：1，4，5
        return VERIFY_STATUS_ING.equals(verify_status) || VERIFY_STATUS_ING_4.equals(verify_status) || VERIFY_STATUS_ING_5.equals(verify_status);
    }
}
