/*
 * Holds a result made of a numeric success flag, a date string, a long tag, an error message and a
 * nested ValueBean that carries a domain name and a pay URL. Each field is private, with a plain
 * getter and setter and no checks.
 */
package com.obvora.small.android.model.beans;

/**
 * @Description: html拿到的支付链接
 */
public class HTMLPayBean {

    private int success;
    private String currentDate;
    private long tag;
    /**
     * Stays null until setValue is called, so callers reading getPayUrl must first check getValue
     * for null.
     */
    private ValueBean value;
    private String errorMsg;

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

    public ValueBean getValue() {
        return value;
    }

    public void setValue(ValueBean value) {
        this.value = value;
    }

    public String getErrorMsg() {
        return errorMsg;
    }

    public void setErrorMsg(String errorMsg) {
        this.errorMsg = errorMsg;
    }

    /**
     * A static nested type, so it can be built without an outer HTMLPayBean instance.
     */
    public static class ValueBean {

        private String securityDomainName;
        private String payUrl;

        public String getSecurityDomainName() {
            return securityDomainName;
        }

        public void setSecurityDomainName(String securityDomainName) {
            this.securityDomainName = securityDomainName;
        }

        public String getPayUrl() {
            return payUrl;
        }

        public void setPayUrl(String payUrl) {
            this.payUrl = payUrl;
        }

    }
}
