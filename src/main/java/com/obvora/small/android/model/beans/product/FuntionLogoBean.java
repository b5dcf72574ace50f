/*
 * Holds a response envelope whose value is a list of product entries, each stored entirely as
 * strings. The outer class carries a numeric success flag, a date string, a long tag and an error
 * message beside the list. ValueBean holds per-product text such as name, logo, type, address and
 * creation time. Every accessor reads or writes its field directly, with no validation, parsing or
 * copying.
 */
package com.obvora.small.android.model.beans.product;

import java.util.List;

public class FuntionLogoBean {

    private int success;
    private String currentDate;
    private long tag;
    private String errorMsg;
    private List<ValueBean> value;

    /**
     * Returns the raw int, not a boolean, so callers test it against a number; it is 0 until
     * setSuccess runs.
     */
    public int isSuccess() {
        return success;
    }

    public void setSuccess(int success) {
        this.success = success;
    }

    public String getCurrentDate() {
        return currentDate;
    }

    public void setCurrentDate(String currentDate) {
        this.currentDate = currentDate;
    }

    public long getTag() {
        return tag;
    }

    public void setTag(long tag) {
        this.tag = tag;
    }

    public String getErrorMsg() {
        return errorMsg;
    }

    public void setErrorMsg(String errorMsg) {
        this.errorMsg = errorMsg;
    }

    /**
     * Returns the stored list itself, so edits through it change this object; null if setValue was
     * never called.
     */
    public List<ValueBean> getValue() {
        return value;
    }

    public void setValue(List<ValueBean> value) {
        this.value = value;
    }

    /**
     * Static nested, so an entry can be created without an outer instance.
     */
    public static class ValueBean {

        /**
         * Public while its siblings are private, so it can be set both directly and through
         * setIntegral_scale; both paths touch the same field.
         */
        public String integral_scale;
        private String product_desct;
        private String id;
        private String is_ele_busi;
        private String products_logo;
        private String products_name;
        private String products_type;
        private String products_address;
        /**
         * Kept as raw text; nothing here parses or checks its format.
         */
        private String create_time;

        public String getIntegral_scale() {
            return integral_scale;
        }

        public void setIntegral_scale(String integral_scale) {
            this.integral_scale = integral_scale;
        }

        public String getProduct_desct() {
            return product_desct;
        }

        public void setProduct_desct(String product_desct) {
            this.product_desct = product_desct;
        }

        public String getProducts_type() {
            return products_type;
        }

        public void setProducts_type(String products_type) {
            this.products_type = products_type;
        }

        public String getProducts_address() {
            return products_address;
        }

        public void setProducts_address(String products_address) {
            this.products_address = products_address;
        }

        public String getCreate_time() {
            return create_time;
        }

        public void setCreate_time(String create_time) {
            this.create_time = create_time;
        }

        public String getIs_ele_busi() {
            return is_ele_busi;
        }

        public void setIs_ele_busi(String is_ele_busi) {
            this.is_ele_busi = is_ele_busi;
        }

        public String getProducts_logo() {
            return products_logo;
        }

        public void setProducts_logo(String products_logo) {
            this.products_logo = products_logo;
        }

        public String getProducts_name() {
            return products_name;
        }

        public void setProducts_name(String products_name) {
            this.products_name = products_name;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }
    }
}
