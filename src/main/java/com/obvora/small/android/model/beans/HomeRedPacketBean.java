/*
 * Holds red packet participation data: a status block of success code, date string, tag and error
 * object, plus a nested ValueBean with an id, a title and three counts. Here errorMsg is typed
 * Object, so it can carry any value, not only text. The accessors only read and write fields, and
 * nothing keeps the counts consistent.
 */
package com.obvora.small.android.model.beans;

import java.io.Serializable;

/**
 * @Description: 红包活动参与情况
 */
public class HomeRedPacketBean implements Serializable {

    private int success;
    private String currentDate;
    private long tag;
    private ValueBean value;
    /**
     * Declared as Object, so callers must check its runtime type before treating it as text.
     */
    private Object errorMsg;

    /**
     * Returns the raw int code, which is 0 until set; it is not a boolean.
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

    public ValueBean getValue() {
        return value;
    }

    public void setValue(ValueBean value) {
        this.value = value;
    }

    public Object getErrorMsg() {
        return errorMsg;
    }

    public void setErrorMsg(Object errorMsg) {
        this.errorMsg = errorMsg;
    }

    /**
     * A static nested type whose int counts default to 0 and whose strings default to null.
     */
    public static class ValueBean {

        private String id;
        /**
         * Stored apart from yesRpNum and notRpNum, and no setter checks that those two parts add
         * up to this total.
         */
        private int allRpNum;
        private String rp_title;
        private int yesRpNum;
        private int notRpNum;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public int getAllRpNum() {
            return allRpNum;
        }

        public void setAllRpNum(int allRpNum) {
            this.allRpNum = allRpNum;
        }

        public String getRp_title() {
            return rp_title;
        }

        public void setRp_title(String rp_title) {
            this.rp_title = rp_title;
        }

        public int getYesRpNum() {
            return yesRpNum;
        }

        public void setYesRpNum(int yesRpNum) {
            this.yesRpNum = yesRpNum;
        }

        public int getNotRpNum() {
            return notRpNum;
        }

        public void setNotRpNum(int notRpNum) {
            this.notRpNum = notRpNum;
        }
    }
}
