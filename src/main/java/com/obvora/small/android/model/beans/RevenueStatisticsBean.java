/*
 * Holds revenue records: the usual status block of success code, date, tag and error message, plus
 * a list of ValueBean entries. Each entry has two double amounts, a creation time, a login name, a
 * serial number, a goods type and a radio string. Both the outer bean and the nested entries
 * implement Serializable, so a populated instance can go through Java serialization as long as the
 * list implementation allows it. The getters and setters only move values.
 */
package com.obvora.small.android.model.beans;

import java.io.Serializable;
import java.util.List;

public class RevenueStatisticsBean implements Serializable {

    private int success;
    private String currentDate;
    private long tag;
    private String errorMsg;
    /**
     * Null until setValue runs, and no empty list is substituted, so iterate only after a null
     * check.
     */
    private List<ValueBean> value;

    public int getSuccess() {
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

    public List<ValueBean> getValue() {
        return value;
    }

    /**
     * Stores the caller's list reference as it is, so later changes to that list show through
     * getValue.
     */
    public void setValue(List<ValueBean> value) {
        this.value = value;
    }

    public static class ValueBean implements Serializable {

        /**
         * Kept as a double, so sums over many entries can show binary rounding; for example, 0.1 +
         * 0.2 gives 0.30000000000000004.
         */
        private double real_charge;
        private String create_time;
        private String app_loginname;
        private double currency;
        private String serial_number;
        private String goods_type;
        private String radio;

        public double getReal_charge() {
            return real_charge;
        }

        public void setReal_charge(double real_charge) {
            this.real_charge = real_charge;
        }

        public String getCreate_time() {
            return create_time;
        }

        public void setCreate_time(String create_time) {
            this.create_time = create_time;
        }

        public String getApp_loginname() {
            return app_loginname;
        }

        public void setApp_loginname(String app_loginname) {
            this.app_loginname = app_loginname;
        }

        public double getCurrency() {
            return currency;
        }

        public void setCurrency(double currency) {
            this.currency = currency;
        }

        public String getSerial_number() {
            return serial_number;
        }

        public void setSerial_number(String serial_number) {
            this.serial_number = serial_number;
        }

        public String getGoods_type() {
            return goods_type;
        }

        public void setGoods_type(String goods_type) {
            this.goods_type = goods_type;
        }

        public String getRadio() {
            return radio;
        }

        public void setRadio(String radio) {
            this.radio = radio;
        }
    }
}
